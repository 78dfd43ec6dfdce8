/*
 * Parses a list of noise sensor elements into NoiseSensorItem objects, each read by a new
 * NoiseSensorItemParser.
 */
package talsaro.parser

import com.lorvirio.alarmmobile.android.feature.talsaro.model.NoiseSensorItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

/**
 * listElement defaults to "nsi" and is what getTagName returns, so one parser can handle lists
 * under another tag.
 */
class NoiseSensorItemListParser(private val listElement: String = "nsi") : XmlListParser<NoiseSensorItem>() {

    override fun getTagName(): String =
        listElement

    override fun parseItem(parser: XmlPullParser?): NoiseSensorItem {
        return NoiseSensorItemParser().parseRoot(parser)
    }

    companion object
}
