/*
 * Presents the video device naming screen by adding a model-specific validation source to the
 * shared naming presenter. The source is built from the selected device's model name, watches
 * between attachView and onBindComplete, and is handed to the name validator. Saving a name then
 * moves the view to the instructions.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2

import androidx.compose.runtime.internal.StabilityInferred

import devicename.DeviceNameValidator

import app.core2.AlarmAppContract

import app.capability.DeviceCapabilities

import camerasetup.DeviceNameValidationSource

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.NameDevicePresenter
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.NameDevicePresenterImpl
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.NameVideoDeviceView
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceNameValidationRegExInfoResponse

import app.video.install.CameraSetupRepositoryModule

/**
 * Presenter implementation for the video device naming screen.
 */
@StabilityInferred(parameters = 0)
class NameVideoDevicePresenterImpl(
    application: AlarmAppContract,
    currentlySelectedDevice: CurrentlySelectedDevice,
    private val dependencyProvider: CameraSetupRepositoryModule = CameraSetupRepositoryModule()
) : NameDevicePresenterImpl<NameVideoDeviceView>(
    application,
    currentlySelectedDevice,
    dependencyProvider
),
    NameDevicePresenter {

    /**
     * One source per presenter, shared by createNameValidator and both lifecycle hooks.
     */
    private val lifecycleHelper: DeviceNameValidationSource =
        dependencyProvider.provideModelRepository(
            mAlarmApplication,
            currentlySelectedDevice.getModelName()
        )

    override fun attachView(view: BaseInstallationViewV2?, viewProperties: DeviceCapabilities?) {
        super.attachView(view, viewProperties)
        // Watching starts only after the base class has attached the view.
        lifecycleHelper.startWatching()
    }

    override fun createNameValidator(): DeviceNameValidator {
        return dependencyProvider.provideInstallationService(
            mAlarmApplication.context, presenterScope, lifecycleHelper
        )
    }

    override fun onBindComplete() {
        super.onBindComplete()
        // Stops the watching begun in attachView, after the base class finishes its own bind
        // handling.
        lifecycleHelper.stopWatching()
    }

    override fun saveDeviceName(deviceName: String) {
        super.saveDeviceName(deviceName)

        // Navigation follows the base save, so the instructions open only after the base class has
        // handled the name.
        installationView?.navigateToInstructions()
    }

    override fun onCreate() {
        super.onCreate()
        requestDeviceNameRegEx()
    }

    private fun requestDeviceNameRegEx() {
        // Only clears any stored responses of this type; nothing is sent from here.
        mAlarmApplication.clearResponses(GetDeviceNameValidationRegExInfoResponse::class.java)
    }

}
