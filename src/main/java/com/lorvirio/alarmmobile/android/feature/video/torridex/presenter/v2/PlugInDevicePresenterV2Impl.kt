/*
 * Presenter for the plug-in step. It has no state and no layout work, and only forwards the user's
 * confirmation that the device is plugged in to the view, which opens the status LED verification
 * screen.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2

import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.PlugInDeviceViewV2
import app.menu.factory.MenuDependenciesFactory as DependencyProvider
import app.controller.LoginCommandHandler

/**
 * Plug in device v2
 */
class PlugInDevicePresenterV2Impl(
    alarmApplication: AlarmAppContract,
    currentlySelectedDevice: CurrentlySelectedDevice,
    dependencyProvider: DependencyProvider = DependencyProvider(),
) :
    BaseInstallationPresenterV2Impl<PlugInDeviceViewV2, LoginCommandHandler>(alarmApplication, currentlySelectedDevice, dependencyProvider),
    PlugInDevicePresenterV2 {

    override fun onPresenterDetached() {}

    override fun initLayout() {
        // No layout init needed
    }

    /**
     * Called from the fragment's continue button. If no view is attached, the safe call skips
     * navigation.
     */
    override fun onDevicePluggedIn() {
        installationView?.openVerifyStatusLed()
    }
}
