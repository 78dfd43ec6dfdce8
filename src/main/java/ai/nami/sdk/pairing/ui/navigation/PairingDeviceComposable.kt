/*
 * Renders the pairing success screen and wires its two callbacks. Content wraps the
 * completed-output handler in a PairingOutputCallback and the place/zone handler in a
 * PlaceZoneSelectionCallback, both sharing one params holder, then passes them with the pairing,
 * product, device and network values. Since the holder is shared by reference, each callback reads
 * the map it holds when fired, not when Content ran.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.model.NamiPairingOutput
import ai.nami.sdk.pairing.model.PairingDeviceInfo

import androidx.compose.runtime.Composable

import navhost.HostNavController

import success.PairingSuccessScreen

/**
 * Component that renders the pairing success screen with its output and place/zone callbacks.
 */
internal class PairingDeviceComposable(
    private val pairingId: Int,
    private val productId: String,
    private val deviceId: String,
    private val navController: HostNavController,
    private val networkId: Long,
    private val showSnackbar: Boolean,
    private val onPairingStart: () -> Unit,
    private val params: kotlin.jvm.internal.Ref.ObjectRef<Map<String, String>?>,
    private val onOutput: (devices: List<PairingDeviceInfo>, params: Map<String, String>?, output: NamiPairingOutput) -> Unit,
    private val onZoneSelected: ((productId: Int, params: Map<String, String>?) -> Unit)?,
    private val onRoute: (currentRoute: String, selectedPlaceId: String, nextRoute: String, returnRoute: String) -> Unit,
) {
    @Composable
    fun Content() {
        // The output callback gets the String productId held here, while the zone callback
        // receives an Int productId with each selection.
        PairingSuccessScreen(
            PairingOutputCallback(
                onPairingStart = onPairingStart,
                params = params,
                productId = productId,
                showSnackbar = showSnackbar,
                onResult = onOutput,
            ),
            PlaceZoneSelectionCallback(
                onZoneSelected = onZoneSelected,
                params = params,
                deviceId = deviceId,
                onRoute = onRoute,
            ),
            pairingId,
            productId,
            deviceId,
            navController,
            networkId,
            showSnackbar,
        )
    }
}
