package app.camera2

import app.streamlog.StreamLogManager
import app.camera2.HandoffStreamSource as PersistentStreamPlayer
import app.streamlog2.StreamLogObserver
import app.dependency.CameraStreamingStateDependencyProvider
import app.streamstate.ProviderSnapshot
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import java.util.Locale
import video.playback.CameraPlaybackProperties

/**
 * Registry for camera streaming.
 */
class StreamRegistry {
    /**
     * Values are nullable, but registerPlayer only ever stores non-null players that were
     * streaming when added.
     */
    private val players: MutableMap<Identifier<*>, PersistentStreamPlayer?> = HashMap(4)
    private val nestMediaSessionIds: MutableMap<Identifier<*>, String> = HashMap(4)
    private val aspectRatios: MutableMap<Identifier<*>, Float> = HashMap(4)
    /**
     * Keys are nullable here, although both register and unregister take a non-null id.
     */
    private val streamLogManagers: MutableMap<Identifier<*>?, StreamLogManager> = HashMap(4)
    private val playbackProperties: MutableMap<Identifier<*>, CameraPlaybackProperties?> = HashMap(4)
    val fallbackStreamIds: HashSet<Identifier<*>> = HashSet()
    /** Cameras whose WebRTC stream failed; handed from one presenter to the next with the streams. */
    var failedWebRtcCameras: HashSet<Identifier<*>> = HashSet()
    /**
     * Copies the provider's values as they are now, so later changes to the provider do not reach
     * a manager updated with this snapshot.
     */
    private fun snapshot(other: CameraStreamingStateDependencyProvider): ProviderSnapshot {
        return ProviderSnapshot(
            other.getLocation(),
            other.getConnectionType(),
            other.getErrorType(),
            other.getStreamPreloadStrategy(),
            other.getTimingData(),
            other.serverName(),
            other.hostName(),
            other.clientVersion(),
            other.viewMode(),
            other.protocolType(),
            other.used2WA()
        )
    }

    /**
     * Clears all stored data for registered streams.
     */
    fun clear() {
        aspectRatios.clear()
        nestMediaSessionIds.clear()
        // Players are stopped before the map is cleared, because afterwards nothing here
        // references them. The handoff flag is reset first so no stopped player stays marked as
        // handed off.
        for (streamPlayer in players.values) {
            if (streamPlayer != null) {
                streamPlayer.setIsBeingHandedOff(false)
                streamPlayer.stop()
            }
        }
        players.clear()
        streamLogManagers.clear()
        playbackProperties.clear()
    }

    /**
     * Gets whether or not a camera is actively streaming.
     *
     * @param camera The camera whose streaming status is being determined.
     * @return True if streaming, false otherwise.
     */
    fun isCameraStreaming(camera: CameraMember): Boolean {
        val streamPlayer = players[camera.identifier]
        return streamPlayer != null && streamPlayer.isStreaming
    }

    /**
     * Null entries are skipped. An empty map yields false either way; the early return only skips
     * the loop.
     */
    fun isAnyStreaming(): Boolean {
        if (players.isEmpty()) {
            return false
        }
        for ((_, value) in players) {
            if (value != null && value.isStreaming) {
                return true
            }
        }
        return false
    }

    /**
     * Registers a streaming player if its state is currently streaming.
     *
     * @param player The player that may or may not be streaming media.
     * @return If the video player is streaming, the video player is returned and its
     * identifier/stream stream pair is registered. A null value is returned if the
     * player is not streaming.
     */
    fun registerPlayer(player: PersistentStreamPlayer?): PersistentStreamPlayer? {
        // Only streaming players are stored. A later registration with the same identifier
        // replaces the earlier entry without stopping the replaced player.
        if (player != null && player.isStreaming) {
            val cameraStreamId = player.getIdentifier()
            players[cameraStreamId] = player
            return player
        }
        return null
    }

    /**
     * Registers an aspect ratio for a stream id.
     *
     * @param streamId The id for the stream.
     * @param aspectRatio The aspect ratio of the stream.
     */
    fun registerAspectRatio(streamId: Identifier<*>, aspectRatio: Float) {
        // Locale.ENGLISH keeps '.' as the decimal separator on every device. With %f, 16/9 logs as
        // 1.777778, always with six decimals.
        Logger2.logDebugPii(String.format(Locale.ENGLISH, "Registering aspect ratio = %f for streamId = %s", aspectRatio, streamId))
        aspectRatios[streamId] = aspectRatio
    }

    /**
     * Registers a Nest media session ID for the given player for future reference.
     *
     * @param player The player that received the Nest media session ID.
     * @param nestMediaSessionId The unique media session ID to store.
     */
    fun registerNestMediaSessionId(player: PersistentStreamPlayer?, nestMediaSessionId: String) {
        // A null player is ignored silently. A second ID for the same identifier overwrites the
        // first.
        if (player != null) {
            nestMediaSessionIds[player.getIdentifier()] = nestMediaSessionId
        }
    }

    /**
     * Registers the playback properties for a given stream id.
     *
     * @param identifier The id of the camera/stream.
     * @param properties The playbackProperties to be registered.
     */
    fun registerPlaybackProperties(
        identifier: Identifier<*>,
        properties: CameraPlaybackProperties
    ) {
        Logger2.logDebugPii("Registering playback properties for streamId = $identifier")
        playbackProperties[identifier] = properties
    }

    /**
     * Stores a streamLogManager instance in memory.
     *
     * @param streamId The camera stream id to identify the manager in the map.
     * @param manager The manager to store in memory.
     * @param providerToCopy The latest provider to set the latest state upon registration.
     * @return The previously stored streamLogManager for the stream id, if any.
     */
    fun registerStreamLogManager(
        streamId: Identifier<*>,
        manager: StreamLogManager,
        providerToCopy: CameraStreamingStateDependencyProvider
    ): StreamLogManager? {
        // Listeners are removed so the stored manager notifies no one until
        // unregisterStreamLogManager adds a listener again.
        Logger2.logDebugPii(String.format(Locale.ENGLISH, "Registering streamLogManager streamId = %s", streamId))
        manager.detachListener()
        // It receives a snapshot rather than the live provider, which keeps its state fixed while
        // it is stored.
        manager.updateProvider(snapshot(providerToCopy))
        // Any manager already stored for this id is replaced and returned without being changed.
        return streamLogManagers.put(streamId, manager)
    }

    /**
     * Adds fallback stream ids to already stored fallback StreamIds. You can only remove
     * [Identifier]s from this hash set by calling [clear] which completely wipes
     * this registry.
     *
     * @param fallbackStreamIds The IDs of the streams that should fall back.
     */
    fun addFallbackStreamIds(fallbackStreamIds: HashSet<Identifier<*>>) {
        this.fallbackStreamIds.addAll(fallbackStreamIds)
    }

    /**
     * Attempts to remove a player previously registered with the given identifier.
     *
     * @param streamId The identifier of the player to unregister.
     * @return The registered player is returned if it was registered and is still streaming. A null
     * value is returned if there wasn't a registered player for the identifier or the player is no
     * longer streaming.
     */
    fun removePlayer(streamId: Identifier<*>): PersistentStreamPlayer? {
        // The entry is removed even when the player is no longer streaming. In that case the
        // caller gets null and the stopped player is dropped.
        val streamPlayer = players.remove(streamId)
        return if (streamPlayer != null && streamPlayer.isStreaming) {
            streamPlayer
        } else {
            null
        }
    }

    /**
     * Unregisters the aspect ratio associated with the given id.
     *
     * @param streamId The id to unregister the aspect ratio for.
     * @return The aspect ratio unregistered
     */
    fun unregisterAspectRatio(streamId: Identifier<*>): Float? {
        Logger2.logDebugPii(String.format(Locale.ENGLISH, "Unregistering aspect ratio for streamId = %s", streamId))
        return aspectRatios.remove(streamId)
    }

    /**
     * Removes the Nest media session ID from the given stream ID.
     *
     * @param streamId The id of the stream.
     * @return The Nest media session ID that was removed. A null value is returned if no Nest media
     * session ID was associated with the given stream.
     */
    fun removeNestMediaSessionId(streamId: Identifier<*>?): String? {
        // A null id is allowed; it returns null unless something was stored under a null key.
        return nestMediaSessionIds.remove(streamId)
    }

    /**
     * Unregisters the playbackProperties for the given stream id.
     *
     * @param identifier The stream id to unregister the playbackProperties by.
     * @return The unregistered playbackProperties if there was one for the given stream id.
     */
    fun unregisterPlaybackProperties(identifier: Identifier<*>): CameraPlaybackProperties? {
        Logger2.logDebugPii("Unregistering playback properties for streamId = $identifier")
        return playbackProperties.remove(identifier)
    }

    /**
     * Removes the stream log manager stored for the given stream and hands it the listener and provider.
     *
     * @param streamId The id of the stream.
     * @param managerListener The listener to add to the manager.
     * @param provider The provider to use in updating the latest data on the manager.
     * @return The manager that was previously stored which could also be null.
     */
    fun unregisterStreamLogManager(
        streamId: Identifier<*>,
        managerListener: StreamLogObserver,
        provider: CameraStreamingStateDependencyProvider
    ): StreamLogManager? {
        Logger2.logDebugPii(String.format(Locale.ENGLISH, "Unregistering streamLogManager streamId = %s", streamId))
        // This mirrors registerStreamLogManager: the listener is attached again and the state is
        // refreshed from the live provider itself, not a snapshot, before the manager is returned.
        val streamLogManager = streamLogManagers.remove(streamId)
        if (streamLogManager != null) {
            streamLogManager.attachListener(managerListener)
            streamLogManager.updateProvider(provider)
        }
        return streamLogManager
    }

    /** The presenters' name for [isCameraStreaming]. */
    fun hasStream(camera: CameraMember): Boolean = isCameraStreaming(camera)

    /** The presenters' name for [unregisterStreamLogManager]. */
    fun restoreLogger(streamId: Identifier<*>, managerListener: StreamLogObserver, provider: CameraStreamingStateDependencyProvider): StreamLogManager? =
        unregisterStreamLogManager(streamId, managerListener, provider)

    companion object
}
