/*
 * Reads one light group from the current element's attributes into a new LightGroupItem, taking
 * each field from a single attribute.
 */
package app.lights6

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class LightGroupItemParser : AttributeParser<LightGroupItem>() {

    override fun parseElement(parser: XmlPullParser): LightGroupItem {
        val response = LightGroupItem()
        parseFields(response, parser)
        return response
    }

    protected fun parseFields(response: LightGroupItem, parser: XmlPullParser) {
        // Absent attributes fall back to -1 for numbers, "" for text and false for flags. The
        // "gids" and "dids" lists stay as raw, unparsed strings.
        response.groupId = getInteger(parser, "gid", -1)
        response.groupName = getString(parser, "gn", "")
        response.rawLightGroupIds = getString(
            parser,
            "gids",
            ""
        )
        response.rawLightIds = getString(parser, "dids", "")
        response.rawGroupType = getInteger(parser, "gt", -1)
        response.shouldShowAllOnOff = getBoolean(parser, "saoo", false)
    }
}
