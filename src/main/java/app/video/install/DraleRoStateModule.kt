/*
 * Builds the installation-info presenter and turns the camera being installed into a
 * DeviceInformation. Chimes get a short form. Other devices get a full form that also carries the
 * install method, the staging flag and, during doorbell recovery, the stored DHCP info.
 */
package app.video.install

import app.jallenix.wizard.DeviceInformation
import app.jallenix.wizard.DeviceKind
import dralero.presenter.InstallationInfoPresenter
import dralero.presenter.InstallationInfoPresenterImpl
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera

class DraleRoStateModule : InstallationBaseModule() {

    fun provideInstallationFlow(alarmApplication: AlarmAppContract): InstallationInfoPresenter {
        return InstallationInfoPresenterImpl(alarmApplication)
    }

    fun provideInstallingCameraState(currentInstallingCamera: SharedInstallingCamera, pointToStaging: Boolean): DeviceInformation {
        // Chime models get only a name and a model, and every other DeviceInformation field keeps
        // its default, so pointToStaging is ignored for them.
        if (currentInstallingCamera.getInstallableModel().group == DeviceKind.CHIME) {
            return DeviceInformation(
                    deviceName = currentInstallingCamera.getDeviceName(),
                    deviceModel = currentInstallingCamera.getModelName())
        }

        // The DHCP info is used only while the doorbell is recovering. It is also null when the
        // recovery info or its dhcpInfo is missing.
        val dhcpContentState = if (currentInstallingCamera.isDoorbellRecovering) {
            currentInstallingCamera.doorbellRecoveryInfo?.dhcpInfo
        } else {
            null
        }

        // includeStaticNetworkInfo mirrors isDoorbellRecovering, so it can be true while wifiInfo
        // is null when no DHCP info was stored.
        return DeviceInformation(
                deviceName = currentInstallingCamera.getDeviceName(),
                deviceModel = currentInstallingCamera.getModelName(),
                installMethod = currentInstallingCamera.getInstallStatus().getId(),
                pointToStaging = pointToStaging,
                includeStaticNetworkInfo = currentInstallingCamera.isDoorbellRecovering,
                wifiInfo = dhcpContentState)
    }

}
