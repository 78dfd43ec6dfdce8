/*
 * Turns a submitted product id, zone and device name into a device-name route and navigates there
 * from the device setup screen.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.devicename.DeviceNameNavigation
import devicesetup.DeviceSetupNavigation
import kotlin.jvm.internal.Ref

/** Navigates to the device name screen with the chosen zone and device name. */
internal class DeviceNameSubmitAction(
    private val zones: Ref.ObjectRef<Map<String, String>?>,
    private val onNavigate: (String, String, String, String) -> Unit,
) : (Int, String, String) -> Unit {
    override fun invoke(productId: Int, zoneName: String, deviceName: String) =
        submitDeviceName(productId, zoneName, deviceName)

    fun submitDeviceName(productId: Int, zoneName: String, deviceName: String) {
        // The map is read from the Ref on each submit, so later updates are used and a null map is
        // passed on as is.
        val navigationRoute = DeviceNameNavigation.createRoute(productId, zoneName, deviceName, zones.element)
        onNavigate(
            DeviceSetupNavigation.route,
            navigationRoute,
            DeviceSetupNavigation.destination,
            DeviceNameNavigation.destination,
        )
    }
}
