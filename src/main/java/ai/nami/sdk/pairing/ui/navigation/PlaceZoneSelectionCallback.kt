/*
 * Handles a place and zone choice from pairing success. When onZoneSelected is set, it forwards
 * the choice with the shared params. Otherwise it builds a scan QR code route and hands it to
 * onRoute.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.pairingsuccess.PairingSuccessNavigation
import ai.nami.sdk.pairing.ui.screens.scanqrcode.ScanQRCodeNavigation

/**
 * Function object that forwards place/zone selections to the client callback, or navigates
 * from pairing success to the scan QR code route when no callback is set.
 */
internal class PlaceZoneSelectionCallback(
    private val onZoneSelected: ((productId: Int, params: Map<String, String>?) -> Unit)?,
    private val params: kotlin.jvm.internal.Ref.ObjectRef<Map<String, String>?>,
    private val deviceId: String,
    private val onRoute: (currentRoute: String, selectedPlaceId: String, nextRoute: String, returnRoute: String) -> Unit,
) : (Int, Int, Int) -> Unit {
    override fun invoke(
        p1: Int,
        p2: Int,
        p3: Int,
    ) {
        routeSelection(p1, p2, p3)
    }

    fun routeSelection(placeId: Int, zoneId: Int, productId: Int) {
        if (onZoneSelected != null) {
            // Copies the shared map so the ids are added without changing the holder; place_id and
            // zone_id overwrite same-named keys, e.g. placeId 3 and zoneId 7 become "3" and "7".
            val finalParams = params.element?.toMutableMap() ?: mutableMapOf()
            finalParams["place_id"] = placeId.toString()
            finalParams["zone_id"] = zoneId.toString()
            onZoneSelected.invoke(productId, finalParams.toMap())
        } else {
            val route = ScanQRCodeNavigation.buildRoute(
                placeId,
                zoneId,
                productId,
                deviceId,
            )
            // Argument order: current route, the built scan route, the success destination, then
            // the scan destination.
            onRoute(
                PairingSuccessNavigation.route,
                route,
                PairingSuccessNavigation.destination,
                ScanQRCodeNavigation.destination,
            )
        }
    }
}
