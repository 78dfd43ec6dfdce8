/*
 * Asks the history view's inner location history view to show events for the nickname in the
 * HistoryRequest model. It passes the visible features and the today flag from the injector's
 * presenterState. Like the other history commands, it runs only behind the application's
 * pending-login check.
 */
package ambient.caregiver.history

import app.ambient.map.AmbientMapComponent
import strategy.ConditionalStrategy
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import evtaRex.HistoryRequest

/**
 * Shows the model's location events in the caregiver location history view.
 */
class LocationHistoryLoadCommand(strategyInjectorUtils: AmbientMapComponent,
                                 private val view: AmbientCareGiverLocationHistoryView?)
  : ConditionalStrategy<HistoryRequest>()
{
  private val featureSettings = strategyInjectorUtils.getApplication()
  /**
   * Held as a reference, so getVisibleFeatures and todaySelected are read when execute runs, not
   * when the command is built.
   */
  private val historyStrategy = strategyInjectorUtils.presenterState
  
  override fun shouldExecute(): Boolean =
      featureSettings.hasPendingLogin()
  
  override fun execute()
  {
    // If either the outer view or its inner history view is null, nothing is shown.
    view?.getLocationHistoryView()?.showLocationEvents(getModel().gartaNiaNickname,
        historyStrategy.getVisibleFeatures(), historyStrategy.todaySelected)
  }
}
