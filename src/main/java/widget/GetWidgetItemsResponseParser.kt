/*
 * Turns the GetWidgetItems XML reply into a GetWidgetItemsResponse by overriding hooks of
 * ResponseParser. parseElement creates the response carrying shouldProcessResponse and runs
 * parseResponse for the "gwir" element. parseCommonResponseFields adds the statusCode, and
 * parseChild fills one list field per recognised child tag.
 */
package widget

import app.gates.parser.GateItemListParser
import app.lights6.LightGroupListParser
import app.lights6.LightListParser
import parsers.ResponseParser
import app.thermostat.xml.ThermostatItemListParser
import app.webservice.parser.ActionSetListParser
import app.webservice.parser.LockItemListParser
import app.webservice.parser.ReaderListParser
import com.lorvirio.alarmmobile.android.feature.devicecontrols.webservice.GetWidgetItemsResponse
import garage.parser.GarageDoorItemListParser
import org.xmlpull.v1.XmlPullParser
import security.parser.ArmingStateItemParser

internal class GetWidgetItemsResponseParser(
    private val shouldProcessResponse: Boolean,
) : ResponseParser<GetWidgetItemsResponse>() {

    protected override fun parseElement(xpp: XmlPullParser?): GetWidgetItemsResponse? {
        val responseObj = GetWidgetItemsResponse(shouldProcessResponse)

        parseResponse("gwir", responseObj, xpp)

        return responseObj
    }

    protected override fun parseCommonResponseFields(response: GetWidgetItemsResponse, xpp: XmlPullParser?) {
        super.parseCommonResponseFields(response, xpp)

        // Runs after the base common fields are read; the integer under "pt" becomes statusCode,
        // with 0 passed as the default.
        response.statusCode = getInteger(xpp, "pt", 0)
    }

    protected override fun parseChild(tag: String?, response: GetWidgetItemsResponse, xpp: XmlPullParser?) {
        // Each known tag gets a fresh list parser that consumes that element. Unknown tags fall
        // through to the base class, and a repeated tag overwrites the earlier list.
        when (tag) {
            "asil" -> response.armingStates = ArmingStateItemParser().parse(xpp)
            "lil" -> response.lights = LightListParser().parse(xpp)
            "til" -> response.thermostats = ThermostatItemListParser().parse(xpp)
            "ril" -> response.readers = ReaderListParser().parse(xpp)
            "loil" -> response.locks = LockItemListParser("loi").parse(xpp)
            "gail" -> response.otherItems = GateItemListParser().parse(xpp)
            "gdil" -> response.jalnoLio = GarageDoorItemListParser().parse(xpp)
            "actns" -> response.actionSets = ActionSetListParser().parse(xpp)
            "lgil" -> response.solraRia = LightGroupListParser().parse(xpp)
            else -> super.parseChild(tag, response, xpp)
        }
    }

    companion object
}
