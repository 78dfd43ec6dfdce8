package call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.call.NetworkUtils

/**
 * The call service's receiver of connectivity changes (AppService registers it for
 * CONNECTIVITY_ACTION): it logs the active network's details through NetworkUtils.logNetworkDetails.
 */
class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        NetworkUtils.logNetworkDetails(context)
    }
}
