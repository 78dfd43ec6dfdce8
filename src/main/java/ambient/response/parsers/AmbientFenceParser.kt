/*
 * Reads one fence element into an AmbientFenceInfo, taken entirely from its attributes.
 */
package ambient.response.parsers

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AmbientFenceInfo
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class AmbientFenceParser : AttributeParser<AmbientFenceInfo>() {

    override fun parseElement(parser: XmlPullParser?): AmbientFenceInfo {
        val afi = AmbientFenceInfo()

        readFields(afi, parser)

        return afi
    }

    /**
     * Missing attributes fall back to -1 for id and status, 0 for priority type, false for the
     * primary flag, and an empty string for the name and the crossing time, which stays unparsed
     * text. With a null response, no attribute is read at all.
     */
    protected fun readFields(response: AmbientFenceInfo?, parser: XmlPullParser?) {
        response?.fenceId = getBoxedLong(parser, "fi", -1L)
        response?.fenceName = getStringAttributeDefault(parser, "fn", "")
        response?.fenceStatus = getBoxedInteger(parser, "fs", -1)
        response?.fencePriorityType = getBoxedInteger(parser, "fpt", 0)
        response?.fenceCrossingDateTime = getStringAttributeDefault(parser, "fdt", "")
        response?.isPrimaryFence = getBoxedBoolean(parser, "ipf", false)
    }

    companion object
}
