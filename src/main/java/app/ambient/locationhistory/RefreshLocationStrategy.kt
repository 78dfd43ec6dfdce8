/*
 * Shows the loading state and asks the client to refresh fences for the current receiver, inside
 * the presenter's coroutine scope. It then posts the location query runnable with a delay of
 * 75000. AddLocationUpdateStrategy removes that runnable when a matching update arrives before the
 * delay runs out.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import app.caregiver.FenceContract
import app.threading.MainThreadHandler2
import strategy.Step
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshLocationStrategy(
    strategyInjectorUtils: AmbientMapComponent,
    private val view: AmbientCareGiverLocationHistoryView?,
    private val client: FenceContract?,
    private val presenterScope: CoroutineScope,
    private var locationQueryRequestRunnable: Runnable
) : Step {

    companion object
    /**
     * The application object supplies the customerId that is used for the refresh.
     */
    private val refreshConfig = strategyInjectorUtils.getApplication()
    private val receiverSource = strategyInjectorUtils.createDataSource()
    override fun execute() {
        view?.showLoading(true)
        // Without a receiver item the loading state stays on and nothing is requested or posted.
        receiverSource.getReceiverItem()?.let {
            presenterScope.launch {
                client?.refreshFences(refreshConfig.customerId, it.gartaNiaId)
                // Posted after the refreshFences call returns, and still posted when client is
                // null.
                MainThreadHandler2().postDelayed2(locationQueryRequestRunnable, 75000L)
            }
        }
    }
}
