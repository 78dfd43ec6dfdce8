/*
 * Launches one coroutine per registered Thread result listener on the controller's dispatcher,
 * each handing the credentials to NotifyThreadNetworkChangedCoroutine; invoke returns at once
 * without waiting for any of them.
 */
package pairing2

import com.google.android.gms.threadnetwork.ThreadNetworkCredentials
import app.navigation5.PairingListenerRegistry
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NotifyThreadNetworkConnected(
    private val session: PairingController,
    private val credentials: ThreadNetworkCredentials
) {
    operator fun invoke(coroutineScope: CoroutineScope) {
        // With no registered listeners nothing is launched.
        PairingListenerRegistry.threadResults.forEach { threadResultsListener ->
            coroutineScope.launch(session.dispatcher + CoroutineExceptionHandler { _, _ -> }) {
                NotifyThreadNetworkChangedCoroutine(threadResultsListener, credentials, session).run()
            }
        }
    }
}
