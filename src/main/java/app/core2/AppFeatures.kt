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
 * volume views and the settings item). Whether audio is enabled, available or still to be provisioned is given by no file.
 */
class AppFeatures {
    private fun isGranted(check: PermissionCheck) = SystemGroupStoreDelegate().checkPermission(check)

    fun canViewAudio() = isGranted(AudioFeaturesPermissionCheck())

    fun canControlAudio() = isGranted(AudioFeaturesRequirementCheck())

    fun canProvisionAudio() = isGranted(AudioFeaturesRequirementCheck())

    fun canUseAudioFavorites() = isGranted(AudioFeaturesRequirementCheck())

    fun canAdjustAudioVolume() = isGranted(AudioFeaturesRequirementCheck())

    fun isAudioEnabled(): Boolean = throw UnsupportedOperationException("whether audio is enabled is not given by any file")

    fun isAudioAvailable(): Boolean = throw UnsupportedOperationException("whether audio is available is not given by any file")

    fun isAudioProvisioningRequired(): Boolean =
        throw UnsupportedOperationException("whether audio provisioning is required is not given by any file")
}
