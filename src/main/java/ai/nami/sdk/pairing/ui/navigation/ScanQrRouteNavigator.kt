package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.scanqrcode.ScanQRCodeNavigation

import postscan.PostScanNavigation

/**
 * Function object that navigates from the scan QR code screen to the post-scan route.
 */
internal class ScanQrRouteNavigator(
    private val onRoute: (currentRoute: String, selectedPlaceId: String, nextRoute: String, returnRoute: String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val zone: PostScanNavigation = PostScanNavigation
        // Order is the scan route, the built post-scan route, then the scan and post-scan
        // destinations.
        onRoute(
            ScanQRCodeNavigation.route,
            zone.buildRoute(),
            ScanQRCodeNavigation.destination,
            zone.destination,
        )
    }
}
