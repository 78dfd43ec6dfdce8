@file:JvmName("InstallationProgressMappingKt")

package jallenix

import app.jallenix.wizard.NotificationType
import app.screen2.ScreenId
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps.PostInstallationStepWrapper
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceInstallationProgressResponse
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.InstallingDevice
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.PostInstallationStepJsonWrapper
import jallenix.steps.DoorbellInstallAction

/**
 * The installing devices of a progress response as installing cameras, keyed like the camera
 * progress response: by the uppercased identifier (the serial number the cameras are looked up by).
 */
fun toInstallingCameraMap(response: GetDeviceInstallationProgressResponse): Map<String, InstallingCamera> =
    response.devices.associate { it.identifier.uppercase() to it.toInstallingCamera() }

/**
 * The device's ids stand in for the camera list item's: device id as the resolved progress, unit
 * id as the resolved step count.
 */
private fun InstallingDevice.toInstallingCamera(): InstallingCamera =
    InstallingCamera(
        isInstallFinished,
        isInstallSuccess,
        progress,
        deviceName,
        identifier,
        modelName,
        statusMessage,
        errorMessage,
        canRestartInstallation,
        canRetryInstallation,
        postInstallationJsonWrapperSteps.orEmpty().map { it.toStepWrapper() },
        modalInformation,
    ).apply {
        resolvedProgress = deviceId
        resolvedStepCount = unitId
    }

/**
 * Each JSON field goes to the wrapper member that its step reads it from (SimpleTextImageStep,
 * SimpleTextImageWithLinkStep, SimpleTextImageInstructionsStep, the web view steps).
 */
private fun PostInstallationStepJsonWrapper.toStepWrapper(): PostInstallationStepWrapper =
    PostInstallationStepWrapper(NotificationType.fromId(postInstallationStepType)).also {
        it.title = imageLocation
        it.text = text
        it.subtitle = title
        it.actionLabel = secondaryText
        it.caption = linkText
        it.cameraType = ScreenId.fromValue(webViewItem)
        it.footer = instructionsHeader
        it.setRecipients(instructions)
        it.hint = buttonTitle
        it.connectionMode = DoorbellInstallAction.fromValue(buttonAction)
    }
