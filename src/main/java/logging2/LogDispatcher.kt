/*
 * Turns log calls into text lines and hands them off to one background thread, which writes them
 * through the file handler. log() formats each call and puts it on an unbounded queue. A loop
 * running on a single-thread executor takes lines off the queue in order and passes each to a
 * LogWriter. Two sentinel strings end that loop. The stop sentinel closes the file handler. The
 * restart sentinel, or an interrupt, makes the dispatcher resubmit the loop.
 */
package logging2

import app.logging.LogBackend
import app.util4.Logger2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

internal class LogDispatcher private constructor(
    private val fileHandler: InternalStorageFileHandler,
    private val piiAllowedSupplier: () -> Boolean
) : LogBackend.DefaultLogger() {

    companion object {
        @JvmStatic
        fun create(
           fileHandler: InternalStorageFileHandler,
           isPiiAllowedSupplier: () -> Boolean
        ): LogDispatcher {
            // The constructor is private, so every instance comes through here and has its
            // consumer loop submitted before it is returned.
            val logDispatcher = LogDispatcher(fileHandler, isPiiAllowedSupplier)
            logDispatcher.submitWorkerLoop()
            return logDispatcher
        }

        /**
         * Each run makes a fresh LogWriter, so after a restart the line counter starts again at 0.
         */
        private fun runWorkerLoop(logDispatcher: LogDispatcher) {
            val logWriter = LogWriter()
            var shouldStop = false
            while (true) {
                val logRecord = try {
                    // This blocks until a line is queued. An interrupt is handled the same way as
                    // a restart request.
                    logDispatcher.messageQueue.take()
                } catch (ignore: InterruptedException) {
                    RESTART_LOGGING
                }
                if (logRecord == STOP_LOGGING) {
                    shouldStop = true
                }
                if (shouldStop || logRecord == RESTART_LOGGING) {
                    break
                }
                logWriter.writeLog(logRecord, logDispatcher.fileHandler)
            }

            // The restart submits a new task to the same single-thread executor, so the new loop
            // runs only after this task returns. Lines queued in between stay in the queue and are
            // not lost.
            if (!shouldStop) {
                logDispatcher.restartLogging()
            } else {
                logDispatcher.fileHandler.close()
            }
        }

        // Sentinel messages that end the worker loop; a restart submits a new loop.
        private const val RESTART_LOGGING = "RESTART-LOGGING"
        private const val STOP_LOGGING = "STOP-LOGGING"
    }
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * The queue is unbounded, so offer() never fails. Lines logged before the loop starts simply
     * wait here.
     */
    private val messageQueue: LinkedBlockingQueue<String> = LinkedBlockingQueue()

    // Priorities that are not written to internal storage unless PII is allowed.
    private val suppressedColors = hashSetOf(
        91, 92, 93, 94, 95
    )

    override fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        // When internal storage is off, the message also goes to the default logger. It is still
        // queued below in that case.
        if (!isInternalStorageEnabled()) {
            super.log(priority, tag, message, t)
        }

        if (isInternalStorageEnabled()) {
            // The PII filter applies only when internal storage is on. It drops the message before
            // it is queued.
            if (!piiAllowedSupplier.invoke() && suppressedColors.contains(priority)) {
                return
            }
        }

        // The queued line is "<level name> <tag> <message>". The Throwable is not included.
        messageQueue.offer("${Logger2.levelName(priority)} $tag $message")
    }

    fun isInternalStorageEnabled(): Boolean {
        return fileHandler.isInternalStorageFileHandler
    }

    fun stopLogging() {
        // The queue is FIFO, so this farewell line is written before the stop sentinel closes the
        // file handler.
        messageQueue.offer("Stopping to Log!")
        messageQueue.offer(STOP_LOGGING)
        // shutdown() lets the running loop drain up to the sentinel, but the executor accepts no
        // new tasks.
        executor.shutdown()
    }

    private fun restartLogging() {
        submitWorkerLoop()
        // This is queued after resubmitting, so it is the first line the new loop writes.
        messageQueue.offer("Restarted Logging!")
    }

    private fun submitWorkerLoop() {
        executor.execute { runWorkerLoop(this) }
    }
}
