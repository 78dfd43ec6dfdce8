/*
 * Event handler typed to drone state responses, adding nothing to its base.
 */
package app.drone2

import eventhandler.EventHandlerBase
import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.GetDroneStateResponse

class DroneStateLoader:EventHandlerBase<GetDroneStateResponse>()
