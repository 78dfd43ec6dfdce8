/*
 * Forwards the location event carried by an UpdateLocationEventModel to the caregiver history
 * view. shouldExecute is the only gate, and it is open only while the application object from the
 * injector reports a pending login; execute does not check it again.
 */
package ambient.caregiver.history

import app.ambient.map.AmbientMapComponent
import strategy.ConditionalStrategy
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import evtaRex.UpdateLocationEventModel

/**
 * Passes the model's location event to the caregiver location history view.
 */
class LocationHistoryDisplayCommand(strategyInjectorUtils: AmbientMapComponent,
                                    private val view: AmbientCareGiverLocationHistoryView?)
  : ConditionalStrategy<UpdateLocationEventModel>()
{
  private val featureSettings = strategyInjectorUtils.getApplication()
  
  override fun shouldExecute(): Boolean =
      featureSettings.hasPendingLogin()
  
  override fun execute()
  {
    val locationEvent = getModel().locationEvent
    // A model with no location event, or a null view, makes execute do nothing.
    if (locationEvent != null)
    {
      view?.showLocationEvent(locationEvent)
    }
  }
}
