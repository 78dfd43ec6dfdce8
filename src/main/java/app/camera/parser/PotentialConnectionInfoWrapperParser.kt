/*
 * Gives XmlListParser the tag name "pci" and turns each item into a PotentialConnectionInfo,
 * creating a new PotentialConnectionInfoParser for every item.
 */
package app.camera.parser

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class PotentialConnectionInfoWrapperParser : XmlListParser<PotentialConnectionInfo>() {

    override fun getTagName(): String {
        return "pci"
    }

    override fun parseItem(parser: XmlPullParser): PotentialConnectionInfo {
        return PotentialConnectionInfoParser().parse(parser) as PotentialConnectionInfo
    }
}
