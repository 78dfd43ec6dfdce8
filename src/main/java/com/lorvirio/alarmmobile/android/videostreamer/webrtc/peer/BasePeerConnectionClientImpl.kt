package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import android.content.Context
import android.os.Handler

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger
import com.lorvirio.alarmmobile.android.videostreamer.Identifier

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

open class BasePeerConnectionClientImpl(
    @JvmField internal val identifier: Identifier<*>? = null,
    protected val mainThreadHandler: Handler,
    private val peerConnectionThreadExecutor: ThreadExecutor = PeerConnectionThreadExecutor(identifier)
) : PeerConnectionClient {

    /**
     * Together with factoryReady, these flags keep factory creation to a single run. Both are
     * written under the instance lock or on the factory path.
     */
    @Volatile
    private var factoryCreating = false

    @Volatile
    private var factoryReady = false

    // the listener to stream progress
    @Volatile
    protected var listener: PeerConnectionListener? = null

    protected var localAudioTrack: AudioTrack? = null
    private var localAudioSource: AudioSource? = null

    protected var peerConnection: PeerConnection? = null
    protected var peerConnectionFactory: PeerConnectionFactory? = null
    protected var peerConnectionObserver: CustomPeerConnectionObserver? = null

    /**
     * null means this client never set a state. true means it currently holds one unit of
     * audioRecordingRefCount.
     */
    @Volatile
    @JvmField
    internal var pendingAudioRecordingState: Boolean? = null

    @Volatile
    protected var shuttingDown = false
    protected var dataChannel: DataChannel? = null
    private val iceServers: MutableList<PeerConnection.IceServer> = ArrayList()
    /**
     * Synchronized because callers of addIceCandidate and the peer connection thread can touch it.
     */
    internal val queuedIceCandidates: MutableList<IceCandidate> = Collections.synchronizedList(ArrayList<IceCandidate>())
    /**
     * Guards the public stop() entry, while peerConnectionClosed guards the teardown itself.
     */
    private val stopRequested = AtomicBoolean(false)
    protected var peerConnectionClosed: AtomicBoolean = AtomicBoolean(false)

    /**
     * Creates the peer connection factory and initializes the peer connection.
     *
     * @param renderer The EGL base renderer.
     */
    private fun createPeerConnectionFactoryInternal(
        renderer: EglBase,
        supportsUpstreamAudio: Boolean
    ) {

        runOnPeerConnectionThread {
            // stop() may arrive while the main-thread post is still pending. factoryCreating is
            // reset here so the flag never stays set after an aborted creation.
            if (shuttingDown) {
                factoryCreating = false
                return@runOnPeerConnectionThread
            }
            peerConnectionFactory = PeerConnectionFactoryProvider.get(renderer.eglBaseContext)
            // factoryReady stays false on this path, so tryCreatePeerConnection never runs for
            // this client.
            if (peerConnectionFactory == null) {
                factoryCreating = false
                AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient Failed to create factory for $identifier")
                streamFailedToConnect()
                return@runOnPeerConnectionThread
            }

            factoryReady = true
            factoryCreating = false

            if (supportsUpstreamAudio) {
                initializeAudio()
            }

            val rtcConfig = createRtcConfig()

            tryCreatePeerConnection(rtcConfig)
        }
    }

    /**
     * Creates the peer connection and notifies the observer.
     *
     * @param rtcConfig The RTC configuration for the peer connection.
     */
    private fun createPeerConnectionInternal (rtcConfig: PeerConnection.RTCConfiguration) {
        // A connection is never created without an observer.
        val pcObserver = peerConnectionObserver
        if (pcObserver == null) {
            AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient Observer is null for $identifier, cannot create PeerConnection")
            streamFailedToConnect()
            return
        }

        peerConnection = peerConnectionFactory?.createPeerConnection(
            rtcConfig,
            pcObserver
        )

        AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient Created PeerConnection for $identifier on ${Thread.currentThread().name}")

        // On failure the listener is told the stream could not connect, and
        // onPeerConnectionCreated is not called.
        if (peerConnection == null) {
            AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient Failed to create PeerConnection for $identifier")
            streamFailedToConnect()
            return
        }

        AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient Calling onPeerConnectionCreated for $identifier")
        onPeerConnectionCreated(peerConnection)
    }

    /**
     * Initializes local audio track if supported.
     */
    private fun initializeAudio() {
        // The audio source is created with empty constraints. Both calls yield null when there is
        // no factory.
        val audioSource = peerConnectionFactory?.createAudioSource(MediaConstraints())
        localAudioSource = audioSource
        localAudioTrack = peerConnectionFactory?.createAudioTrack(AUDIO_TRACK_LABEL, audioSource)
    }

    private fun stopInternal() {
        // Mark as shutting down FIRST so any queued callbacks are ignored
        shuttingDown = true

        // getAndSet makes teardown run once. A second stopInternal sees true and returns, so
        // nothing is disposed twice.
        if (peerConnectionClosed.getAndSet(true)) {
            AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient peerConnection already closed for $identifier, returning")
            return
        }

        // If this client still counts toward the shared recording count, its share is released
        // here. The count is clamped at 0 so it never stays negative. Resetting the pending state
        // to null stops a later setAudioRecording(false) from decrementing again.
        synchronized(audioRecordingLock) {
            if (pendingAudioRecordingState == true) {
                val newCount = audioRecordingRefCount.decrementAndGet()
                if (newCount < 0) {
                    AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient stopInternal: negative ref count for $identifier, clamping to 0")
                    audioRecordingRefCount.set(0)
                } else {
                    AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient stopInternal cleaning up ref count for $identifier (audioRecordingRefCount=$newCount)")
                }
                pendingAudioRecordingState = null
            }
        }

        // peerConnection is cleared before close so blocks queued on this thread later find null
        // and do nothing. The observer's listener is cleared before close so close-time callbacks
        // don't reach the stream listener.
        val peerConnectionLocal = peerConnection
        peerConnection = null
        localAudioTrack?.dispose()
        localAudioTrack = null
        AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient Disposing dataChannel for $identifier")
        dataChannel?.dispose()
        // Once disposed, the data channel is set to null so later code cannot use the disposed
        // object.
        dataChannel = null
        AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient Closing peerConnection for $identifier")
        peerConnectionObserver?.clearListener()
        listener = null
        peerConnectionLocal?.close()
        peerConnectionLocal?.dispose()
        localAudioSource?.dispose()
        localAudioSource = null
        peerConnectionObserver = null
    }

    private fun streamFailedToConnect() {
        listener?.streamDidFailToConnect()
    }

    private fun tryCreatePeerConnection(rtcConfig: PeerConnection.RTCConfiguration) {
        // Creation only goes ahead on the thread named "WebRTC-PeerConnection-Thread". A call from
        // any other thread logs and returns without creating anything, so callers have to reach
        // this through runOnPeerConnectionThread.
        if (Thread.currentThread().name != "WebRTC-PeerConnection-Thread") {
            AlarmVideoLogger.d("[WebRTC] createPeerConnectionInternal called on wrong thread: ${Thread.currentThread().name}")
            return
        }

        // Two paths reach this point: the factory block and the block queued by
        // createPeerConnection. The queued one can run before the factory exists, since the
        // factory is made on the main thread and then hops back here. These guards let that early
        // call return and the later one create the connection. Because peerConnection must still
        // be null, the connection is created at most once.
        if (!factoryReady) return
        if (shuttingDown) return
        if (peerConnection != null) return
        if (peerConnectionClosed.get()) return

        AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient Creating PeerConnection for $identifier")
        // Create peer connection and store for later (null-safe)
        createPeerConnectionInternal(rtcConfig)
    }

    /**
     * Adds a remote ICE candidate to the peer connection.
     * If the PeerConnection or RemoteDescription is not yet established, defer processing until it's ready.
     */
    override fun addIceCandidate(iceCandidate: IceCandidate) {
        runOnPeerConnectionThread {
            val remoteDesc = try {
                peerConnection?.remoteDescription
            } catch (e: IllegalStateException) {
                AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient addIceCandidate IllegalStateException while retrieving remoteDescription for $identifier, ${e.message}")
                null
            }
            val signalingState = try {
                peerConnection?.signalingState()
            } catch (e: IllegalStateException) {
                AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient addIceCandidate IllegalStateException while retrieving signalingState for $identifier, ${e.message}")
                null
            }

            // The candidate is queued unless a remote description exists and the connection is
            // open. Queued candidates are applied by addQueuedIceCandidates once the remote SDP is
            // set. An IllegalStateException from a disposed connection is treated as having no
            // description, so that candidate is queued too.
            if (remoteDesc == null || signalingState == PeerConnection.SignalingState.CLOSED || peerConnection == null || peerConnectionClosed.get()) {
                // Save for later
                AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient Queueing ICE candidate for $identifier")
                queuedIceCandidates.add(iceCandidate)
            } else {
                AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient Adding ICE candidate for $identifier")
                peerConnection?.addIceCandidate(iceCandidate)
            }
        }
    }

    /**
     * Called when the remote SDP is set. Add any pending ICE candidates received early.
     */
    override fun addQueuedIceCandidates() {
        ifPeerConnectionOpen { peerConnectionLocal ->
            val remoteDesc = try {
                peerConnectionLocal.remoteDescription
            } catch (e: IllegalStateException) {
                AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient addQueuedIceCandidates IllegalStateException while retrieving remoteDescription for $identifier, ${e.message}")
                null
            }
            if (remoteDesc != null) {
                if (queuedIceCandidates.isNotEmpty()) {
                    // Snapshot the queue and clear it
                    val candidatesToAdd = queuedIceCandidates.toList()
                    queuedIceCandidates.clear()
                    // Add the copied candidates
                    for (iceCandidate in candidatesToAdd) {
                        peerConnectionLocal.addIceCandidate(iceCandidate)
                    }
                }
            }
        }
    }

    /**
     * Creates and configures the PeerConnectionFactory and PeerConnection.
     *
     * If early operations like 'addIceCandidate' or remote SDP setting
     * are invoked before PeerConnection is ready, these operations now safely
     * queue the operation and execute them once ready.
     */
    override fun createPeerConnection(
        context: Context,
        renderer: EglBase,
        supportsUpstreamAudio: Boolean
    ) {
        // The configuration for the RTC contains the parameters for how it sends and receives data.
        val rtcConfig = createRtcConfig()
        // The observer is built from the current listener. If setPeerConnectionListener has not
        // been called yet, the observer is null and createPeerConnectionInternal reports a failure
        // instead of creating a connection.
        peerConnectionObserver = createPeerConnectionObserver()

        createPeerConnectionFactory(context, renderer, supportsUpstreamAudio)

        runOnPeerConnectionThread {
            tryCreatePeerConnection(rtcConfig)
        }
    }

    /**
     * Initializes and creates a PeerConnectionFactory.
     *
     * @param context The Android context.
     * @param renderer The EGL base renderer.
     */
    override fun createPeerConnectionFactory(
        context: Context,
        renderer: EglBase,
        supportsUpstreamAudio: Boolean
    ) {
        // The check and the flag are set together under the lock, so concurrent callers start at
        // most one factory creation. Once the factory is ready or shutdown has begun, later calls
        // do nothing.
        synchronized(this) {
            if (factoryReady || factoryCreating || shuttingDown) return
            factoryCreating = true
        }

        // Initialization runs on the main thread, and then createPeerConnectionFactoryInternal
        // hands the rest to the peer connection thread.
        mainThreadHandler.post {
            PeerConnectionInitializerImpl.initialize(context)
            createPeerConnectionFactoryInternal(renderer, supportsUpstreamAudio)
        }
    }

    /**
     * Creates and returns a CustomPeerConnectionObserver.
     *
     * @return The CustomPeerConnectionObserver or null if the listener is null.
     */
    override fun createPeerConnectionObserver(): CustomPeerConnectionObserver? {
        val localListener = listener
        return if (localListener != null) {
            CustomPeerConnectionObserver(localListener, identifier, mainThreadHandler)
        } else {
            null
        }
    }

    /**
     * Creates the RTC configuration for the peer connection.
     *
     * @return The RTC configuration.
     */
    override fun createRtcConfig() = PeerConnection.RTCConfiguration(iceServers).apply {
        // Ensure all media is multiplexed on a single transport
        bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
        sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
    }

    /**
     * Called when the peer connection is disconnected.
     */
    override fun disconnected() {
        listener?.streamDidDisconnect()
    }

    /**
     * Getter for the stream listener.
     *
     * @return The stream listener or null if not set.
     */
    override val peerConnectionListener: PeerConnectionListener?
        get() = listener

    /**
     * Checks if the peer connection is open and performs the specified action.
     *
     * @param action The action to be performed on the peer connection.
     */
    protected fun ifPeerConnectionOpen(action: (PeerConnection) -> Unit) = runOnPeerConnectionThread {
        // Actions are dropped silently once shutdown starts or the connection is closed or not yet
        // created.
        if (!shuttingDown && !peerConnectionClosed.get()) {
            val localConnection = peerConnection
            if (localConnection != null) {
                action(localConnection)
            }
        }
    }

    /**
     * Mutes the microphone.
     */
    override fun muteMicrophone() = ifPeerConnectionOpen { localAudioTrack?.setEnabled(false)}

    /**
     * Called when the peer connection is created.
     *
     * @param localPeerConnection The peer connection that was created.
     */
    override fun onPeerConnectionCreated(localPeerConnection: PeerConnection?) {
        if (localPeerConnection == null) {
            AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient PeerConnection is null returning")
            return
        }

        ifPeerConnectionOpen { peerConnectionLocal ->
            // Apply audio recording state to the new peer connection.
            // Priority 1: If there's a pending state (from SDK setAudioRecording), use it.
            // Priority 2: If refCount > 0, another stream is using audio - don't disable.
            // Priority 3: If refCount == 0, no audio streams are active - disable recording.
            val (pendingState, refCount) = synchronized(audioRecordingLock) {
                // The pending state and the count are read under one lock so they form a
                // consistent pair.
                pendingAudioRecordingState to audioRecordingRefCount.get()
            }

            when {
                // An explicit enabled state for this client wins. Otherwise, recording is turned
                // off only if no client counts toward it, so a stream that is still recording is
                // not cut off.
                pendingState == true -> {
                    // Honor the explicitly set audio state
                    AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient onPeerConnectionCreated setAudioRecording=$pendingState for $identifier (audioRecordingRefCount=$refCount)")
                    peerConnectionLocal.setAudioRecording(pendingState)
                }
                refCount <= 0 -> {
                    // No audio streams are active - disable recording
                    AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient onPeerConnectionCreated disabling audio recording for $identifier (no active audio streams, audioRecordingRefCount=$refCount)")
                    peerConnectionLocal.setAudioRecording(false)
                }
                else -> {
                    // Another stream is processing audio, don't disable
                    AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient onPeerConnectionCreated skipping setAudioRecording for $identifier (another stream has audio active, audioRecordingRefCount=$refCount)")
                }
            }

            localAudioTrack?.let { audioTrack ->
                try {
                    AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient Adding audio track for $identifier")
                    peerConnectionLocal.addTrack(
                        audioTrack,
                        listOf(identifier?.let { it.id } ?: ARDAMS)
                    )
                } catch (e: IllegalStateException) {
                    AlarmVideoLogger.pe(e, "[WebRTC] PeerConnectionClient addTrack failed for $identifier (peer connection likely disposed): ${e.message}")
                }
            }
        }
    }

    /**
 * Executes the provided block on the dedicated PeerConnection thread.
 */
    protected fun runOnPeerConnectionThread(block: () -> Unit) {
        peerConnectionThreadExecutor.execute(block)
    }

    /**
     * Enables or disables audio recording for the peer connection using reference counting.
     *
     * When [recording] is true, the reference count is incremented. When it's false,
     * the reference count is decremented. The peer connection's audio recording is only
     * toggled when the count transitions from 0 <-> 1, preventing premature disabling
     * when multiple streams share the global audioRecordingRefCount.
     *
     * This method uses a synchronizer to ensure that updates to the reference count
     * are atomic and avoid race conditions when different threads attempt to modify it concurrently.
     *
     */
    override fun setAudioRecording(recording: Boolean) {
        AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient setAudioRecording pendingAudioRecordingState=$recording for $identifier")

        var shouldApplyToPeerConnection = false
        synchronized(audioRecordingLock) {
            val previousState = pendingAudioRecordingState
            pendingAudioRecordingState = recording

            // Only a real state change for this client moves the shared count, so repeated calls
            // with the same value are ignored. Recording is forwarded only on the 0→1 and 1→0
            // transitions. Example: clients A and B enable, giving a count of 2. A disables,
            // giving 1, and nothing is forwarded. B disables, giving 0, and false is forwarded.
            if (recording && previousState != true) {
                val newCount = audioRecordingRefCount.incrementAndGet()
                AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient setAudioRecording incremented refCount=$newCount for $identifier")
                if (newCount == 1) {
                    shouldApplyToPeerConnection = true
                }
            } else if (!recording && previousState == true) {
                val newCount = audioRecordingRefCount.decrementAndGet()
                if (newCount < 0) {
                    AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient setAudioRecording: negative refCount for $identifier, clamping to 0")
                    audioRecordingRefCount.set(0)
                } else {
                    AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient setAudioRecording decremented audioRecordingRefCount=$newCount for $identifier")
                }
                // If a negative count was clamped, newCount is below 0 and nothing is forwarded.
                if (newCount == 0) {
                    shouldApplyToPeerConnection = true
                }
            } else {
                AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient setAudioRecording no ref count change for $identifier (audioRecordingRefCount=${audioRecordingRefCount.get()})")
            }
        }

        if (shouldApplyToPeerConnection) {
            ifPeerConnectionOpen { peerConnectionLocal ->
                AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient setAudioRecording forwarding $recording to PeerConnection for $identifier")
                peerConnectionLocal.setAudioRecording(recording)
            }
        }
    }

    /**
     * Sets the ICE servers for the peer connection.
     *
     * @param iceServers The list of ICE servers.
     */
    override fun setIceServers(iceServers: List<PeerConnection.IceServer>) {
        // Servers are appended, never replaced, so repeated calls accumulate entries. They only
        // affect configs created after the call.
        for (iceServer in iceServers) {
            this.iceServers.add(iceServer)
        }
    }

    // Allow tests to inject a non-native audio track so teardown logic can be verified.
    internal fun setLocalAudioTrackForTest(audioTrack: AudioTrack) {
        localAudioTrack = audioTrack
    }

    // Test-only hook to inject a PeerConnection instance when running without native
    // WebRTC support.
    override fun setPeerConnectionForTest(peerConnection: PeerConnection) {
        this.peerConnection = peerConnection
    }

    /**
     * Sets the peer connection listener.
     *
     * @param peerConnectionListener The stream listener.
     */
    override fun setPeerConnectionListener(peerConnectionListener: PeerConnectionListener) {
        listener = peerConnectionListener
    }

    /**
     * Stops the peer connection.
     */
    override fun stop() {
        // Only the first stop() goes ahead, and every later call returns at once.
        if (!stopRequested.compareAndSet(false, true)) {
            return
        }
        AlarmVideoLogger.d("[WebRTC] stop() called for $identifier PeerConnection")
        // The listener is captured before it is cleared, so the success callback still reaches it
        // on the main thread after teardown.
        val localStreamListener = listener
        // Clear listener early so late callbacks don't reenter
        peerConnectionObserver?.clearListener()
        listener = null

        // shuttingDown is set before teardown is queued. Blocks already waiting on the executor
        // then see it and skip their work.
        shuttingDown = true

        runOnPeerConnectionThread {
            stopInternal()
            mainThreadHandler.post {
                if (localStreamListener != null) {
                    localStreamListener.streamDidStopSuccessfully()
                }
            }
        }
    }

    /**
     * Unmutes the microphone.
     */
    override fun unmuteMicrophone() = ifPeerConnectionOpen { localAudioTrack?.setEnabled(true)}

    /**
     * Custom SdpObserver to handle SDP creation and setting.
     */
    open inner class CustomSDPObserver : SdpObserver {
        /**
         * Called when SDP creation fails.
         *
         * @param message The error message.
         */
        override fun onCreateFailure(message: String) {
            AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient Failed to create SDP for $identifier: $message")
            streamFailedToConnect()
        }

        /**
         * Called when SDP creation is successful.
         *
         * @param sdp The created SDP.
         */
        override fun onCreateSuccess(sdp: SessionDescription) {
            AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient Successfully created SDP for $identifier")
        }

        /**
         * Called when setting SDP fails.
         *
         * @param message The error message.
         */
        override fun onSetFailure(message: String) {
            AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient Failed to set SDP for $identifier: $message")
            streamFailedToConnect()
        }

        /**
         * Called when setting SDP is successful.
         */
        override fun onSetSuccess() {
            AlarmVideoLogger.pd("[WebRTC] PeerConnectionClient Successfully set SDP for $identifier")
        }
    }

    companion object {
        private const val ARDAMS = "ARDAMS"
        private const val AUDIO_TRACK_LABEL = "audioTrack"
        private const val DEBUG_TAG = "[WebRTC] PeerConnectionClient"
        private const val OFFER_TO_RECEIVE_AUDIO = "OfferToReceiveAudio"
        private const val OFFER_TO_RECEIVE_VIDEO = "OfferToReceiveVideo"

        // Global reference count for audio recording to handle multiple streams
        // PeerConnection.setAudioRecording() affects ALL peer connections, so we need to track
        // how many streams have enabled audio and only disable when the last one disables.
        @JvmField
        internal val audioRecordingRefCount = AtomicInteger(0)
        /**
         * Guards updates to audioRecordingRefCount together with each client's
         * pendingAudioRecordingState.
         */
        @JvmField
        internal val audioRecordingLock = Any()

        /**
         * Resets the global audio recording state for tests.
         */
        @JvmStatic
        internal fun resetAudioRecordingRefCountForTest() {
            audioRecordingRefCount.set(0)
        }

        /**
         * A [MediaConstraints] instance that specifies whether to receive audio and video.
         */
        val sdpConstraints: MediaConstraints = MediaConstraints().apply {
            // Asks the remote side to send both audio and video in the offer.
            mandatory.add(MediaConstraints.KeyValuePair(OFFER_TO_RECEIVE_AUDIO, "true"))
            mandatory.add(MediaConstraints.KeyValuePair(OFFER_TO_RECEIVE_VIDEO, "true"))
        }
    }
}
