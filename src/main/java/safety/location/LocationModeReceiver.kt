/*
 * Listens for system location mode changes and calls its listener once for each matching
 * broadcast. Nothing is received until registerReceiver has been called with a context.
 */
package safety.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class LocationModeReceiver(private val listener: LocationModeListener) : BroadcastReceiver() {
    /**
     * Returns what ContextCompat.registerReceiver returns: the current sticky broadcast that
     * matches the filter, or null.
     */
    fun registerReceiver(context: Context): Intent? {
        val filter = IntentFilter()
        filter.addAction(LocationManager.MODE_CHANGED_ACTION)
        // Flag 4 registers the receiver as not exported.
        val result = androidx.core.content.ContextCompat.registerReceiver(
            context, this, filter, 4
        )
        return result
    }

    override fun onReceive(context: Context?, intent: Intent) {
        // Any other action is ignored, so the listener only runs for mode changes.
        if (intent.action == LocationManager.MODE_CHANGED_ACTION) {
            listener.onLocationModeChanged2()
        }
    }
}
