/*
 * While the application reports a pending login, asks the caregiver location history view to
 * announce its toggle state. Unlike the ConditionalStrategy commands, this one reads no model.
 */
package ambient.caregiver.history

import app.ambient.map.AmbientMapComponent
import strategy.EventStrategy
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView

/**
 * Refreshes the caregiver location history view.
 */
class LocationHistoryRefreshCommand(strategyInjectorUtils: AmbientMapComponent,
                                    private val view: AmbientCareGiverLocationHistoryView?)
  : EventStrategy
{
  private val featureSettings = strategyInjectorUtils.getApplication()
  
  override fun shouldExecute(): Boolean =
      featureSettings.hasPendingLogin()
  
  override fun execute()
  {
    // Nothing happens when the view is null.
    view?.announceToggleState()
  }
}
