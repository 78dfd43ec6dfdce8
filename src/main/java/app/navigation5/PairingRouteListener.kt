/*
 * Watches navigation changes and, on entering the remote template destination, moves the pairing
 * controller from presenting routes to back from pairing.
 */
package app.navigation5

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.devices.PairingState
import bluetooth.BitmapLoader

class PairingRouteListener : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The comparison uses the route template with its placeholders, so any arguments filled
        // into it do not affect the match.
        if(destination.route == "remoteTemplateUI?url={url}&isFirstScreen={isFirstScreen}&titlePage={titlePage}&isShowBackButton={isShowBackButton}&isShowTrailingItem={isShowTrailingItem}&trailingItemLink={trailingItemLink}&parameters={parameters}"){
            // Throws when no pairing controller has been set.
            val controller = BitmapLoader.pairingController ?: throw Exception("You must initialize SDK first")
            // Any other state is left unchanged.
            if(controller.state == PairingState.PRESENTING_PAIRING_ROUTES){
                (BitmapLoader.pairingController ?: throw Exception("You must initialize SDK first")).state = PairingState.BACK_FROM_PAIRING
            }
        }
    }
}
