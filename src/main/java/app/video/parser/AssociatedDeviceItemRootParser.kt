/*
 * Reads a list of AssociatedDeviceItem elements. XmlListParser picks out items by the tag name
 * returned here and hands each one to parseItem.
 */
package app.video.parser

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.AssociatedDeviceItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class AssociatedDeviceItemRootParser : XmlListParser<AssociatedDeviceItem>() {
    override fun getTagName(): String {
        return "AssociatedDeviceItem"
    }

    override fun parseItem(parser: XmlPullParser?): AssociatedDeviceItem {
        // A new AssociatedDeviceItemParser is created for every item.
        return AssociatedDeviceItemParser().parseRoot(parser)
    }
}
