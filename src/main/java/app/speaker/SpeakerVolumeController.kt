/*
 * Tracks whether downstream camera audio should play on the speaker. Each change is routed through
 * a debouncer with a 100 ms minimum interval before it reaches the stream player's
 * setSpeakerEnabled. After each debounced change, refreshStatus maps camera readiness, playback
 * readiness and the speaker flag to a sound toggle state on the playback view. The flag survives
 * configuration changes through saveState and restoreState.
 */
package app.speaker

import android.os.Bundle
import app.camera2.HandoffStreamSource
import app.playback.PlaybackView
import app.threading.MainThreadExecutor
import app.util3.ControlVisibilityTimer
import video.controls.SoundToggleState
import video.playback.ActivityPlaybackModel

class SpeakerVolumeController(
    private val playerManagerSelection: ActivityPlaybackModel,
    private val managerListener: PlaybackView,
    private val uiThreadHandler: MainThreadExecutor,
    private val persistentStreamPlayer: HandoffStreamSource,
    private val audioManagerDependencyProvider: VolumeDebouncerFactory = VolumeDebouncerFactory(),
) {

    private inner class VolumeListener : ControlVisibilityTimer.DebounceListener<Boolean> {
        override fun onScheduled(scheduledValue: Boolean) {}

        /**
         * Fires with the settled value. It applies that value to the player, then refreshes the
         * toggle so the UI matches it.
         */
        override fun onDebounce(value: Boolean) {
            persistentStreamPlayer.setSpeakerEnabled(value)
            refreshStatus()
        }
    }

    var speakerEnabled: Boolean = false

    /**
     * Built on the first applyVolume call, so the factory is not used until audio is first
     * changed.
     */
    private val debouncer by lazy {
        createDebouncer()
    }

    private fun createDebouncer(): ControlVisibilityTimer<Boolean> {
        val volumeListener = VolumeListener()
        return audioManagerDependencyProvider.create(
            uiThreadHandler = uiThreadHandler,
            debounceListener = volumeListener,
            minInterval = MIN_DELAY_BETWEEN_VOL_ADJUSTMENTS_MS
        )
    }

    fun disableSpeaker() {
        speakerEnabled = false
        applyVolume()
    }

    fun enableSpeaker() {
        speakerEnabled = true
        applyVolume()
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean(KEY_SPEAKER_ENABLED, speakerEnabled)
    }

    fun restoreState(savedInstanceState: Bundle) {
        // Restores only the flag. Nothing reaches the player until applyVolume or syncVolumeState
        // runs.
        speakerEnabled = savedInstanceState.getBoolean(KEY_SPEAKER_ENABLED)
    }

    fun syncVolumeState() {
        // Audio goes to the player only when the flag is on and the model is not ready to play.
        // For example, speakerEnabled true with isReadyToPlay true sends false, while
        // speakerEnabled stays true.
        applyVolume(volumeEnabled = speakerEnabled && !playerManagerSelection.isReadyToPlay())
    }

    fun applyVolume(volumeEnabled: Boolean = speakerEnabled) {
        debouncer.debounce(volumeEnabled)
    }

    fun refreshStatus() {
        managerListener.setPlaybackState(
            when {
                !playerManagerSelection.isCameraReady() -> SoundToggleState.GoneSoundState
                playerManagerSelection.isReadyToPlay() -> SoundToggleState.AudioDisabledState
                !speakerEnabled -> SoundToggleState.MutedState
                else -> SoundToggleState.UnmutedState
            }
        )
    }

    private companion object {
        /**
         * Bundle key for the flag; renaming it loses previously saved state.
         */
        private const val KEY_SPEAKER_ENABLED = "SELECTED_CAMERA_DOWNSTREAM_AUDIO_STATE"
        private const val MIN_DELAY_BETWEEN_VOL_ADJUSTMENTS_MS = 100L
    }
}
