/*
 * Shows the inner history view's empty state and passes whether today is selected in the
 * injector's presenterState. Execution is gated on the application's pending-login check.
 */
package ambient.caregiver.history

import app.ambient.map.AmbientMapComponent
import strategy.EventStrategy
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView

/**
 * Shows the empty state in the caregiver location history view.
 */
class LocationHistoryResetCommand(strategyInjectorUtils: AmbientMapComponent,
                                  private val view: AmbientCareGiverLocationHistoryView?)
  : EventStrategy
{
  private val featureSettings = strategyInjectorUtils.getApplication()
  private val historyStrategy = strategyInjectorUtils.presenterState
  
  override fun shouldExecute(): Boolean =
      featureSettings.hasPendingLogin()
  
  // The Elvis to Unit keeps this expression-bodied function returning Unit when the view or its
  // inner view is null.
  override fun execute()
      = view?.getLocationHistoryView()?.showEmptyState(historyStrategy.todaySelected) ?: Unit
}
