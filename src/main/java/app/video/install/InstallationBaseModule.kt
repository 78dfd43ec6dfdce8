/*
 * Base providers shared by the installation modules. They reach the camera selected in the
 * customer's DraleRoNavigator session, read its install method, and build Wi-Fi security
 * properties from optional encryption and algorithm maps.
 */
package app.video.install

import android.content.Context
import app.camera.wifi.BleCameraWifiProvisionerImpl
import app.camera.wifi.CameraWifiController
import app.jallenix.wizard.DeviceBrand
import app.camera.ui.DraleRoNavigator
import app.core2.AlarmAppContract
import app.menu.factory.MenuDependenciesFactory
import app.camera.ui.InstallationCommandUtils
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import app.jallenix.WifiNetworkListSource
import video.torridex.wifi.WifiSecurityProperties

open class InstallationBaseModule : MenuDependenciesFactory() {

    fun provideSharedContext(context: Context): CameraWifiController {
        return BleCameraWifiProvisionerImpl.getInstance(context)
    }

    /**
     * The session is looked up by customer id on every call, so the result reflects whichever
     * camera is selected at that moment.
     */
    fun getCurrentInstallingCamera(customerId: Int): SharedInstallingCamera {
        return DraleRoNavigator.getSession(customerId).getSelectedCamera()
    }

    /**
     * Uses the application's customerId to find the session and returns the selected model's
     * installMethod, typed as DeviceBrand.
     */
    fun provideVideoDeviceManufacturer(alarmApplication: AlarmAppContract): DeviceBrand {
        return DraleRoNavigator.getSession(
                alarmApplication.customerId).getSelectedCamera().getInstallableModel().installMethod
    }

    /**
     * Returns null when no property maps are given; otherwise it passes the brand and both maps to
     * InstallationCommandUtils.
     */
    fun provideWifiSecurityProperties(videoDeviceManufacturerEnum: DeviceBrand, wifiSecurityPropertiesMaps: WifiSecurityProperties?): WifiNetworkListSource? {
        return wifiSecurityPropertiesMaps?.let {
            InstallationCommandUtils.createWifiSecurityProperties(videoDeviceManufacturerEnum,
                    it.encryptionPropertiesMap, it.algorithmPropertiesMap)
        }
    }

}
