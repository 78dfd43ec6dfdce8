/*
 * Wraps a MediaCodec so that each codec call is submitted as a task to an ExecutorService, which
 * with the default single-thread executor runs them one at a time, in submission order, off the
 * caller's thread. Construction queues configure, so calls the caller makes later, such as start,
 * surface changes, flushes, frames and the final stop-and-release, run after it. Each queued frame
 * fills one input buffer, then one output buffer is dequeued and rendered, and output format
 * changes are reported to the listener as an aspect ratio. Codec exceptions are reported to the
 * listener on the main thread, split by whether a frame has rendered yet, and depending on the
 * case the codec is released and the executor shut down.
 */
package com.lorvirio.alarmmobile.android.videostreamer.codec

import android.media.MediaCodec
import android.media.MediaCodec.OnFrameRenderedListener
import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import android.view.Surface

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger
import com.lorvirio.alarmmobile.android.videostreamer.codec.model.StreamResolution
import com.lorvirio.alarmmobile.android.videostreamer.codec.model.calculateAspectRatio
import com.lorvirio.alarmmobile.android.videostreamer.codec.model.isSwitchingToHigherResolution
import com.lorvirio.alarmmobile.android.videostreamer.codec.model.isValidResolution
import com.lorvirio.alarmmobile.android.videostreamer.extensions.submitTask

import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A thread-safe wrapper for MediaCodec that handles all invocations one at a time on an [ExecutorService].
 * This ensures MediaCodec calls don't happen in parallel and allows the configure method to happen
 * asynchronously from the callers thread.
 */
class DefaultSynchronousMediaCodec(
    private val mediaCodecListener: MediaCodecListener,
    private val mediaCodec: MediaCodec,
    mediaFormat: MediaFormat,
    surface: Surface?,
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor(),
    private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())
) : SynchronousMediaCodec, OnFrameRenderedListener {

    // These members should only be accessed from within code that's running on the ExecutorService
    private var currentResolution: StreamResolution = StreamResolution()

    /**
     * The name of the underlying [mediaCodec] instance.
     */
    override val codecName = mediaCodec.name

    /**
     * Atomic because onFrameRendered sets it on the main thread while executor tasks read it and
     * reset it on a surface change; it decides which listener callback an exception produces.
     */
    private val isFirstFrameRendered = AtomicBoolean(false)
    /**
     * Atomic because setRenderStatus may be called from any thread while both queueBuffer and
     * queueBufferSync read it; starts true so frames are accepted before any status is set.
     */
    private val renderFrame = AtomicBoolean(true)

    /**
     * Configure runs as the first executor task, so the constructor returns before the codec is
     * configured and any configure failure is reported only through the listener.
     */
    init {
        executorService.submitTask {
            try {
                AlarmVideoLogger.d("Configuring MediaCodec")
                mediaCodec.configure(mediaFormat, surface, null, 0)
                // Frame-rendered callbacks are delivered through the main-thread handler, so
                // onFrameRendered runs on the main thread, not on the executor.
                mediaCodec.setOnFrameRenderedListener(this, mainThreadHandler)
            } catch (exception: IllegalStateException) {
                handleMediaCodecExceptionSync()
                exceptionLogHelper(
                    exception,
                    getIllegalStateExceptionAdditionalInfo(exception),
                    "configure"
                )
            } catch (exception: IllegalArgumentException) {
                handleMediaCodecExceptionSync()
                exceptionLogHelper(
                    exception,
                    getIllegalArgumentExceptionAdditionalInfo(exception),
                    "configure"
                )
            }
        }
    }

    /**
     * Before any frame has rendered, the failure is reported and the codec and executor are torn
     * down; after rendering has started, the exception is only logged and the codec is kept.
     */
    private fun handleMediaCodecExceptionSync() {
        if (!isFirstFrameRendered.get()) {
            AlarmVideoLogger.d("Got exception before frames have been rendered")
            // The listener is posted to the main thread before the release below, so it is told
            // even though the executor is shut down right after.
            mainThreadHandler.post { mediaCodecListener.onExceptionWithNoRenderedFrames() }
            releaseMediaCodecAndShutdownExecutorSync()
        } else {
            AlarmVideoLogger.w("MediaCodec Exception was thrown after rendering frames successfully, ignoring...")
        }
    }

    /**
     * Unlike handleMediaCodecExceptionSync, a failure while queueing always releases the codec and
     * stops the executor; the rendered flag only selects which listener callback is posted.
     */
    private fun handleQueueBufferCodecExceptionSync() {
        if (isFirstFrameRendered.get()) {
            AlarmVideoLogger.w("MediaCodec queueBuffer fatal Exception was thrown, first frame rendered: true")
            mainThreadHandler.post { mediaCodecListener.onExceptionWithFramesRendered() }
        } else {
            AlarmVideoLogger.w("MediaCodec queueBuffer fatal Exception was thrown, first frame rendered: false ")
            mainThreadHandler.post { mediaCodecListener.onExceptionWithNoRenderedFrames() }
        }
        releaseMediaCodecAndShutdownExecutorSync()
    }

    /**
     * Clearing the flag first means an exception before the first frame appears on the new surface
     * is handled as a no-rendered-frames failure.
     */
    private fun setOutputSurfaceSync(surface: Surface) {
        try {
            AlarmVideoLogger.d("Setting output Surface for the MediaCodec")
            isFirstFrameRendered.set(false)
            mediaCodec.setOutputSurface(surface)
            // Called directly on the executor thread, not posted to the main thread like the
            // exception callbacks.
            mediaCodecListener.onSurfaceChanged()
        } catch (exception: IllegalStateException) {
            handleMediaCodecExceptionSync()
            exceptionLogHelper(
                exception,
                getIllegalStateExceptionAdditionalInfo(exception),
                "setOutputSurface"
            )
        } catch (exception: IllegalArgumentException) {
            handleMediaCodecExceptionSync()
            exceptionLogHelper(
                exception,
                getIllegalArgumentExceptionAdditionalInfo(exception),
                "setOutputSurface"
            )
        }
    }

    private fun startMediaCodecSync() {
        try {
            AlarmVideoLogger.d("Starting MediaCodec")
            mediaCodec.start()
        } catch (exception: IllegalStateException) {
            handleMediaCodecExceptionSync()
            exceptionLogHelper(
                exception,
                getIllegalStateExceptionAdditionalInfo(exception),
                "startMediaCodec"
            )
        }
    }

    /**
     * A stop failure is only logged and not passed to the exception handler, because
     * stopAndReleaseMediaCodec releases the codec right afterwards anyway.
     */
    private fun stopMediaCodecSync() {
        try {
            AlarmVideoLogger.d("Stopping the MediaCodec")
            mediaCodec.stop()
        } catch (exception: IllegalStateException) {
            exceptionLogHelper(
                exception,
                getIllegalStateExceptionAdditionalInfo(exception),
                "stopMediaCodec"
            )
        }
    }

    private fun releaseMediaCodecAndShutdownExecutorSync() {
        AlarmVideoLogger.d("Releasing the MediaCodec and shutting down the ExecutorService")
        mediaCodec.release()
        executorService.shutdownNow()
    }


    /**
     * The render flag is checked again here because a frame may have been submitted before
     * rendering was disabled; such frames are dropped when their task runs.
     */
    private fun queueBufferSync(
        videoByteBuffer: ByteBuffer,
        isConfigData: Boolean,
        timestampInSeconds: Long
    ) {
        if (!renderFrame.get()) {
            // Skip frames while rendering is disabled
            return
        }

        try {
            // Each frame is one input queue followed by one output dequeue, so with the 200 ms
            // timeout on each step a single frame can hold the executor for up to about 400 ms.
            queueInputBufferSync(videoByteBuffer, isConfigData, timestampInSeconds)
            getAndReleaseOutputBufferSync()
        } catch (e: IllegalStateException) {
            // MediaCodec.CodecException is a subclass of IllegalStateException, so codec errors
            // raised here also take this path.
            handleQueueBufferCodecExceptionSync()
            exceptionLogHelper(e, getIllegalStateExceptionAdditionalInfo(e), "queueBufferSync")
        }
    }

    private fun flushMediaCodecBuffer() {
        try {
            AlarmVideoLogger.d("Flushing MediaCodec buffers")
            mediaCodec.flush()
        } catch (e: IllegalStateException) {
            handleMediaCodecExceptionSync()
            exceptionLogHelper(e, getIllegalStateExceptionAdditionalInfo(e), "flushMediaCodecBuffer")
        }
    }

    private fun queueInputBufferSync(
        videoByteBuffer: ByteBuffer, isConfigData: Boolean, timestampInSeconds: Long
    ) {
        // A negative index means no buffer became available within the timeout
        val bufferIndex = mediaCodec.dequeueInputBuffer(BUFFER_QUEUE_TIMEOUT_MICROSECONDS)
        // When no input buffer frees up within the timeout, the frame is silently dropped.
        if (bufferIndex < VALID_BUFFER_INDEX) {
            return
        }

        val inputBuffer: ByteBuffer = mediaCodec.getInputBuffer(bufferIndex) ?: run {
            AlarmVideoLogger.w("Input buffer is null in queueInputBufferSync")
            return
        }

        val flags = getFlagsForBufferMetaData(isConfigData)

        // Clearing resets the reused buffer's position and limit so the new frame is written from
        // offset zero.
        inputBuffer.clear()
        // put copies the source's remaining bytes and leaves the input buffer's position at the
        // byte count; for a 1500-byte frame the position becomes 1500, which is passed below as
        // the size.
        inputBuffer.put(videoByteBuffer)

        mediaCodec.queueInputBuffer(
            bufferIndex, BUFFER_FLAG_DATA, inputBuffer.position(), timestampInSeconds, flags
        )
    }

    private fun getAndReleaseOutputBufferSync() {
        val bufferInfo = MediaCodec.BufferInfo()

        // A negative index is either a status code or means no buffer became available within the timeout
        val bufferIndex =
            mediaCodec.dequeueOutputBuffer(bufferInfo, BUFFER_QUEUE_TIMEOUT_MICROSECONDS)

        // A format change arrives as a negative status instead of a buffer index, so no frame is
        // released in this call; the frame's output is picked up by a later dequeue.
        if (bufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            val newFormat = mediaCodec.outputFormat
            val newResolution = getNewResolution(newFormat)
            // The listener gets the new aspect ratio before the stored resolution is updated.
            mediaCodecListener.onAspectRatioChanged(newResolution.calculateAspectRatio())
            handleResolutionChange(newResolution)
        }

        if (bufferIndex >= VALID_BUFFER_INDEX) {
            mediaCodec.getOutputBuffer(bufferIndex)
            // Passing true renders the buffer to the configured output surface, which is what
            // later triggers onFrameRendered.
            mediaCodec.releaseOutputBuffer(bufferIndex, true)
        }
    }

    /**
     * Only when a valid resolution is already stored and the new one counts as a switch to a
     * higher resolution is the codec flushed; on the first format change the resolution is just
     * recorded.
     */
    private fun handleResolutionChange(newResolution: StreamResolution) {
        if (currentResolution.isValidResolution() &&
            newResolution.isSwitchingToHigherResolution(currentResolution)
        ) {
            mediaCodec.flush()
        }

        currentResolution = newResolution
    }

    // Config data is flagged so the codec treats it as codec-specific data
    private fun getFlagsForBufferMetaData(isConfigData: Boolean): Int {
        return if (isConfigData) {
            MediaCodec.BUFFER_FLAG_CODEC_CONFIG
        } else {
            BUFFER_FLAG_DATA
        }
    }

    /**
     * Note that StreamResolution takes height first and then width.
     */
    private fun getNewResolution(newMediaFormat: MediaFormat): StreamResolution {
        val newHeight = newMediaFormat.getInteger(MediaFormat.KEY_HEIGHT)
        val newWidth = newMediaFormat.getInteger(MediaFormat.KEY_WIDTH)
        return StreamResolution(newHeight, newWidth)
    }

    /**
     * Both helpers format only the exception message, so the log line carries the message next to
     * the stack trace.
     */
    private fun getIllegalStateExceptionAdditionalInfo(e: IllegalStateException) = "Message: ${e.message}"

    private fun getIllegalArgumentExceptionAdditionalInfo(e: IllegalArgumentException) = "Message: ${e.message}"

    private fun exceptionLogHelper(
        exception: Exception, additionalInfo: String, callingMethodName: String
    ) {
        AlarmVideoLogger.w(
            exception, "Exception when calling $callingMethodName Additional Info: $additionalInfo"
        )
    }

    /**
     * Marks that the first frame has been rendered.
     */
    override fun onFrameRendered(codec: MediaCodec, presentationTimeUs: Long, nanoTime: Long) {
        // Checking first means only the first render after startup or a surface change logs and
        // sets the flag.
        if (!isFirstFrameRendered.get()) {
            AlarmVideoLogger.d("Rendered first frame")
            isFirstFrameRendered.set(true)
        }
    }

    override fun queueBuffer(
        videoByteBuffer: ByteBuffer,
        isConfigData: Boolean,
        timestampInSeconds: Long
    ) {
        // Frames are dropped on the caller's thread while rendering is off, so no task is queued
        // for them.
        if (!renderFrame.get()) {
            // Skip frames while rendering is disabled
            return
        }

        executorService.submitTask {
            queueBufferSync(videoByteBuffer, isConfigData, timestampInSeconds)
        }
    }

    override fun setRenderStatus(shouldRender: Boolean) {
        renderFrame.set(shouldRender)
    }

    override fun flush() {
        executorService.submitTask { flushMediaCodecBuffer() }
    }

    override fun setOutputSurface(surface: Surface) {
        executorService.submitTask { setOutputSurfaceSync(surface) }
    }

    override fun startMediaCodec() {
        executorService.submitTask { startMediaCodecSync() }
    }

    /**
     * Stop and release run in one task, so no other queued task can run between them.
     */
    override fun stopAndReleaseMediaCodec() {
        executorService.submitTask {
            stopMediaCodecSync()
            releaseMediaCodecAndShutdownExecutorSync()
        }
    }

    companion object {
        // Timeout for dequeuing buffers, in microseconds as required by the API.
        const val BUFFER_QUEUE_TIMEOUT_MICROSECONDS: Long = 200000
        /**
         * MediaCodec returns indices from zero upward for real buffers and negative values for
         * timeouts and status codes.
         */
        const val VALID_BUFFER_INDEX = 0
        /**
         * Zero serves as both the no-flags value for frame data and the offset of the data in the
         * input buffer.
         */
        const val BUFFER_FLAG_DATA = 0
    }
}
