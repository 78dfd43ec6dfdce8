package app.core2

import app.ambient.data.SystemGroupStoreDelegate
import audio.AudioFeaturesPermissionCheck
import audio.AudioFeaturesRequirementCheck
import permissions6.PermissionCheck

/**
 * The system's audio features, as the audio helpers ask the application for them ([AlarmAppContract.features]).
 * Viewing needs the basic audio features capability ([AudioFeaturesPermissionCheck], with which the menu and the
 * dashboard card decide to show audio); controlling, provisioning, favorites and volume need it read-write
 * ([AudioFeaturesRequirementCheck], which the audio screens pass before they enable playback, the favorite rows, the
 * volume views and the settings item). Audio is enabled when it can be controlled and available when it can be viewed;
 * provisioning is left to the controllers list (the audio screen provisions until a controller has zones).
 */
class AppFeatures {
    private fun isGranted(check: PermissionCheck) = SystemGroupStoreDelegate().checkPermission(check)

    fun canViewAudio() = isGranted(AudioFeaturesPermissionCheck())

    fun canControlAudio() = isGranted(AudioFeaturesRequirementCheck())

    fun canProvisionAudio() = isGranted(AudioFeaturesRequirementCheck())

    fun canUseAudioFavorites() = isGranted(AudioFeaturesRequirementCheck())

    fun canAdjustAudioVolume() = isGranted(AudioFeaturesRequirementCheck())

    fun isAudioEnabled(): Boolean = canControlAudio()

    fun isAudioAvailable(): Boolean = canViewAudio()

    fun isAudioProvisioningRequired(): Boolean = false
}
