/*
 * Supplies the objects a BLE Wi-Fi provisioning flow uses, from decryption and credential
 * validation to the presenter and the provisioning manager. Every provider constructs a new
 * instance per call and returns it as an interface type, so callers depend only on those
 * interfaces.
 */
package app.video.install

import android.content.Context
import dralero.presenter.ElvoRixPresenter
import dralero.presenter.ElvoRixPresenterImpl
import camera.elvorix.ble.BleCameraWifiProvisioningManagerImpl
import camera.elvorix.ble.WifiProvisioningManager
import app.capability.CapabilityChecker
import app.capability.CapabilityCheckerImpl
import app.core2.AlarmAppContract
import app.menu.factory.MenuDependenciesFactory
import app.wifi.validation.DisallowedCharacterValidator
import app.wifi.validation.NetworkNameValidator
import app.wifi.validation.WifiPasswordValidator
import app.wifi.validation.WirelessSecurityValidator
import kotlinx.coroutines.CoroutineScope
import security.crypto.AesItemDecryptor
import security.crypto.ItemDecryptor

class NearbyDevicesModule : MenuDependenciesFactory() {
    /**
     * Returns an AES-based implementation of ItemDecryptor.
     */
    fun provideDeviceLocationState(): ItemDecryptor = AesItemDecryptor()

    /**
     * Returns a Wi-Fi password validator, typed as WirelessSecurityValidator and built from the
     * given Context.
     */
    fun provideMapFactory(context: Context): WirelessSecurityValidator =WifiPasswordValidator(context)

    /**
     * Returns a network-name validator, typed as DisallowedCharacterValidator.
     */
    fun provideMapRenderer(context: Context): DisallowedCharacterValidator =NetworkNameValidator(context)

    fun provideCapabilityChecker(): CapabilityChecker = CapabilityCheckerImpl()

    /**
     * relevantRequests is passed through to the presenter unchanged.
     */
    fun provideNearbyDevicesViewModel(alarmApplication: AlarmAppContract, modelName: String, relevantRequests: List<String>): ElvoRixPresenter {
        return ElvoRixPresenterImpl(alarmApplication, modelName, relevantRequests)
    }

    /**
     * Marked internal, so it is visible only within the same Kotlin module; the manager runs on
     * the caller's coroutine scope.
     */
    internal fun provideLocationSearchService(alarmApplication: AlarmAppContract, coroutineScope: CoroutineScope): WifiProvisioningManager
            = BleCameraWifiProvisioningManagerImpl(alarmApplication, coroutineScope)

}
