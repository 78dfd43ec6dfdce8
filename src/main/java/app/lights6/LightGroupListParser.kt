/*
 * Collects light groups from list items named "g", unless another name is passed in. Each item
 * goes to a new LightGroupItemParser.
 */
package app.lights6

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class LightGroupListParser(
    private val listElementName: String = "g"
) : XmlListParser<LightGroupItem>() {

    override fun getTagName() = listElementName

    override fun parseItem(parser: XmlPullParser): LightGroupItem {
        return LightGroupItemParser().parse(parser)
    }

}
