/*
 * Session request for the "SetCSAccountTestMode" action for one customer. It carries the on/off
 * flag and the duration in hours, and reads its reply with SetSystemOnTestResponseParser.
 */
package app.velretia

import com.lorvirio.alarmmobile.android.feature.velretia.webservice.SetSystemOnTestResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

public class SetCsAccountTestModeRequest : BaseSessionRequest<SetSystemOnTestResponse> {
    public constructor(customerId: Int, turnOn: Boolean, duration: Int) : super(customerId) {
        // Both values are sent as strings. For example, turnOn true and duration 4 give OnTest
        // "true" and TestDurationHours "4".
        addParameter("OnTest", turnOn.toString())
        addParameter("TestDurationHours", duration.toString())
    }

    override fun getActionName(): String {
        return "SetCSAccountTestMode"
    }

    override fun parseXml(parser: XmlPullParser): SetSystemOnTestResponse {
        return SetSystemOnTestResponseParser().parseRoot(parser)
    }
}
