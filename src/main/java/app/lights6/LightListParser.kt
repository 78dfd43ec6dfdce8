/*
 * Collects lights from list items named "li", unless another name is passed in. Each item is
 * parsed with a new LightItemParser.
 */
package app.lights6

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class LightListParser(
    private val listElementName: String = "li"
) : XmlListParser<LightItem>() {

    override fun getTagName() = listElementName

    override fun parseItem(parser: XmlPullParser): LightItem {
        return LightItemParser().parse(parser)
    }

}
