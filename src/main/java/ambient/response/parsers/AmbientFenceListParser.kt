/*
 * Reads a list of "fi" elements into AmbientFenceInfo objects, with one new AmbientFenceParser per
 * element. AmbientCareDetailsParser uses it for the "gfis" child.
 */
package ambient.response.parsers

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AmbientFenceInfo
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class AmbientFenceListParser : XmlListParser<AmbientFenceInfo>() {

    override fun getTagName(): String {
        return "fi"
    }

    override fun parseItem(parser: XmlPullParser?): AmbientFenceInfo {
        return AmbientFenceParser().parseRoot(parser)
    }

    companion object
}
