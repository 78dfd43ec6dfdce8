/*
 * Supplies the Bluetooth-side pieces of camera setup: the Wi-Fi provisioner, a device-connect
 * presenter, a listener registry and a scan filter for one model. Each provider only constructs or
 * looks up an object and returns it.
 */
package app.video.install

import android.content.Context
import app.bluetooth.BluetoothListenerRegistry
import app.bluetooth.BluetoothMonitor
import app.camera.wifi.BleCameraWifiProvisionerImpl
import app.camera.wifi.CameraModelScanFilter
import app.camera.wifi.CameraWifiController
import dralero.presenter.BleDeviceConnectPresenter
import dralero.presenter.BleDeviceConnectPresenterImpl2
import app.core2.AlarmAppContract

class DeviceCapabilityModule : InstallationBaseModule() {

    /**
     * Makes the same getInstance call as the inherited provideSharedContext.
     */
    fun provideDeviceInfoSource(context: Context): CameraWifiController {
        return BleCameraWifiProvisionerImpl.getInstance(context)
    }

    fun provideCameraSetupController(alarmApplication: AlarmAppContract): BleDeviceConnectPresenter {
        return BleDeviceConnectPresenterImpl2(alarmApplication)
    }

    /**
     * Returns the BluetoothMonitor object itself rather than a new instance, so every caller gets
     * the same registry.
     */
    fun provideDeviceCapabilities(): BluetoothListenerRegistry {
        return BluetoothMonitor
    }

    /**
     * A new filter is created on each call, bound to the given model name.
     */
    fun provideModelSpecification(modelName: String): CameraModelScanFilter {
        return CameraModelScanFilter(modelName)
    }
}
