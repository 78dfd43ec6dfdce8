/*
 * Turns each Drone element of a list into a DroneItem by delegating to a fresh DroneItemParser.
 */
package app.webservice.parser

import app.model4.DroneItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class DroneParser : XmlListParser<DroneItem>() {

    override fun getTagName(): String = "Drone"

    override fun parseItem(parser: XmlPullParser): DroneItem = DroneItemParser().parse(parser)
}
