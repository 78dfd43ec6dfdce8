/*
 * Lifecycle hook that, on each execute call, builds a new ConnectivityChecker and lets it decide
 * whether to alert.
 */
package app.devicestatus

import android.content.Context
import app.resources2.AppLifecycleHandler

internal class ConnectivityAlertStarter(private val context: Context) : AppLifecycleHandler {
    override fun execute() {
        ConnectivityChecker(context).alertIfNeeded()
    }
}
