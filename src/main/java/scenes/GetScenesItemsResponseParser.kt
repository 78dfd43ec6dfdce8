/*
 * Builds a GetScenesItemsResponse from the scene editor's XML. parseElement makes an empty
 * response and passes it, with the root tag "gsir", to the base class's parseResponse, and
 * parseChild fills one list field of it for each child tag it recognises. Each list is read by a
 * new instance of the list parser for that kind of device, so no parser state carries over between
 * tags.
 */
package scenes

import app.audio.parse.AudioControllerListParser
import app.gates.parser.GateItemListParser
import app.lights6.LightGroupListParser
import app.lights6.LightListParser
import app.thermostat.xml.RemoteTemperatureSensorListParser
import app.thermostat.xml.ThermostatItemListParser
import app.webservice.parser.LockItemListParser
import app.webservice.parser.ReaderListParser
import app.webservice.parser.SensorStatusItemParser
import app.webservice.parser.ShadeItemListParser
import com.lorvirio.alarmmobile.android.feature.scenes.webservice.GetScenesItemsResponse
import garage.parser.GarageDoorItemListParser
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser
import security.parser.ArmingStateItemParser
import water.parser.WviListParser

/**
 * Reads the scene editor's devices ([GetScenesItemsResponse]): the root "gsir" holds the device
 * lists under the dashboard's tags, each read by the dashboard's parser of that list.
 */
class GetScenesItemsResponseParser : ResponseParser<GetScenesItemsResponse>() {

    override fun parseElement(parser: XmlPullParser): GetScenesItemsResponse {
        val response = GetScenesItemsResponse()
        parseResponse("gsir", response, parser)
        return response
    }

    /**
     * Tag names map to fields one to one; if a tag came twice, the later list would replace the
     * earlier, because each branch assigns rather than appends. Only the arming state and lock
     * parsers take an item tag, "asi" and "loi"; tags not listed here go to the base class's
     * parseChild.
     */
    override fun parseChild(name: String, response: GetScenesItemsResponse, parser: XmlPullParser) {
        when (name) {
            "sil" -> response.scenes = ShadeItemListParser().parseList(parser)
            "acl" -> response.audioControllers = AudioControllerListParser().parseList(parser)
            "asil" -> response.armingStates = ArmingStateItemParser("asi").parseList(parser)
            "loil" -> response.locks = LockItemListParser("loi").parseList(parser)
            "gdil" -> response.jalnoLio = GarageDoorItemListParser().parseList(parser)
            "gail" -> response.automations = GateItemListParser().parseList(parser)
            "wvl" -> response.zoneGroups = WviListParser().parseList(parser)
            "ril" -> response.readers = ReaderListParser().parseList(parser)
            "lil" -> response.lights = LightListParser().parseList(parser)
            "gil" -> response.solraRia = LightGroupListParser().parseList(parser)
            "tl" -> response.thermostats = ThermostatItemListParser().parseList(parser)
            "ocbsl" -> response.sensorStatuses = SensorStatusItemParser().parseList(parser)
            "rtsl" -> response.remoteTemperatureSensors = RemoteTemperatureSensorListParser().parseList(parser)
            else -> super.parseChild(name, response, parser)
        }
    }
}
