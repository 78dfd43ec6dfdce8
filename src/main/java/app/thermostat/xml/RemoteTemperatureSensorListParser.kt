package app.thermostat.xml

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * [XmlListParser] implementation used to parse a list of Remote Temp Sensors.
 *
 * @param listElementName the name of the list elements tag. Defaults to "rts".
 */
class RemoteTemperatureSensorListParser @JvmOverloads constructor(listElementName: String = "rts")  : XmlListParser<RemoteTemperatureSensorItem>() {
    /**
     * The constructor only takes a non-null String, so the !! in getTagName cannot throw.
     */
    private val listElementName: String?
    init {
        this.listElementName = listElementName
    }

    override fun getTagName(): String {
        return listElementName!!
    }

    /**
     * Each sensor element gets a fresh RemoteTemperatureSensorItemParser.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    protected override fun parseItem(parser: XmlPullParser): RemoteTemperatureSensorItem {
        return RemoteTemperatureSensorItemParser().parse(parser)
    }
}
