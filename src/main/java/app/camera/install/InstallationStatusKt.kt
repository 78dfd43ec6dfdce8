/*
 * Reduces a camera list to a single InstallationStatus. An early return inside the loop wins
 * first, then any failure, then any need for additional steps; otherwise the result is Complete.
 * An empty list yields Complete.
 */
@file:JvmName("InstallationStatusKt")

package app.camera.install

import app.jallenix.wizard.InstallingCameraList

internal fun InstallingCameraList.toInstallationStatus(): InstallationStatus {
    var anyFailed = false
    var anyNeedsInstaller = false

    for (camera in cameras) {
        if (!camera.isInstalling) {
            // If any camera has not finished installing, that's the overall installation status
            return InstallationStatus.Installing
        }
        anyFailed = anyFailed or camera.needsAttention()
        anyNeedsInstaller = anyNeedsInstaller or !camera.needsPrerequisitesStep()
    }

    // The order of these branches sets priority. A list holding both a failed camera and one
    // needing additional steps reports Failed.
    return when {
        anyFailed -> InstallationStatus.Failed
        anyNeedsInstaller -> InstallationStatus.AdditionalSteps
        else -> InstallationStatus.Complete
    }
}
