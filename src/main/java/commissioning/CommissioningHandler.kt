/*
 * Contract for view callbacks that start commissioning a device within a session.
 */
package commissioning

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.StartCommissioningDeviceRequestBody

interface CommissioningHandler : ViewCallbacks {

    fun startCommissioning(sessionId: String, requestBody: StartCommissioningDeviceRequestBody)

}
