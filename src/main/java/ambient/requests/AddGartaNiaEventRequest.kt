/*
 * Turns one params object into the flat name/value list of an AddAmbientGartaNiaEvent session
 * call, and reads the XML reply back as AmbientGartaNiaEventResponse. The init block queues every
 * parameter while the object is built, so the request is ready to send as soon as the constructor
 * returns.
 */
package ambient.requests

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaEventResponse
import dorveno.AddAmbientGartaNiaEventRequestParams
import app.ambient.parser2.AmbientGartaNiaEventParser
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

/**
 * Sends one care receiver's location, step, battery, feeling and trigger readings in a single
 * AddAmbientGartaNiaEvent call. Each reading carries its own date parameter.
 */
class AddGartaNiaEventRequest (params: AddAmbientGartaNiaEventRequestParams)  : BaseSessionRequest<AmbientGartaNiaEventResponse>(params.customerId) {

    override fun getActionName(): String {
        return "AddAmbientGartaNiaEvent"
    }

    init {
        addParameter("GartaNiaId", params.gartaNiaId.toString())
        addParameter("EventsDate", params.eventsDate)
        addParameter("Latitude", params.latitude.toString())
        addParameter("Longitude", params.longitude.toString())
        addParameter("LocationAccuracy", params.locationAccuracy.toString())
        addParameter("LocationDate", params.locationDate)
        addParameter("Steps", params.steps.toString())
        addParameter("StepsDate", params.stepsDate)
        // Battery readings go out under the bare names Status and Level, not with a Battery prefix
        // like BatteryDate. Renaming them would change what the service receives.
        addParameter("Status", params.batteryState.toString())
        addParameter("Level", params.batteryLevel.toString())
        addParameter("BatteryDate", params.batteryDate)
        addParameter("FeelingStatus", params.feelingStatus.toString())
        addParameter("FeelingDate", params.feelingDate)
        addParameter("Trigger", params.trigger.toString())
        addParameter("NoRecentSteps", params.noRecentSteps.toString())
    }

    override fun parseXml(parser: XmlPullParser): AmbientGartaNiaEventResponse {
        // The cast throws if the parser hands back any other type.
        return AmbientGartaNiaEventParser().parse(parser) as AmbientGartaNiaEventResponse
    }
}
