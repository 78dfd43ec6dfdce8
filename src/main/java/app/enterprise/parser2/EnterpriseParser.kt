/*
 * Parses an enterprise XML element into EnterpriseProperties. It walks the tags with nextTag from
 * the starting element. Attributes of "ep" are read into the result, and the three nested list or
 * toggle elements are handed to their own parsers, whose results replace the matching fields.
 * Parsing stops at the end tag that matches the starting depth.
 */
package app.enterprise.parser2

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.feature.enterprise.EnterpriseProperties
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class EnterpriseParser : AttributeParser<EnterpriseProperties>() {
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseElement(parser: XmlPullParser): EnterpriseProperties {
        var response = EnterpriseProperties.create()
        // Recording the depth lets nested end tags pass. Starting at depth 2, an item's end tag at
        // depth 3 continues the loop, while the end tag at depth 2 returns the result.
        val startDepth = parser.depth

        while (true) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // Tags with any other name are skipped. If a list tag repeats, the later parse
                    // overwrites the earlier one.
                    when (parser.name) {
                        ITEM_TAG -> readProperties(response, parser)
                        SYSTEM_GROUP_LIST_TAG -> response.systemGroups = SystemGroupListParser().parse(parser)
                        SYSTEM_GROUP_MENU_ITEM_LIST_TAG -> response.systemGroupMenuItems = SystemGroupMenuItemListParser().parse(parser)
                        SYSTEM_GROUP_BOOLEAN_TOGGLES_TAG -> response.systemGroupToggles = SystemGroupBooleanTogglesParser().parse(parser)
                    }
                }
                XmlPullParser.END_TAG -> if (parser.depth == startDepth) {
                    return response
                }
            }
            // Per XmlPullParser, nextTag throws on text that is not whitespace or on end of
            // document, so the parse fails rather than looping.
            parser.nextTag()
        }
    }

    /**
     * Missing attributes take defaults: an empty customer id string, group id -1, and false for
     * both support flags.
     */
    protected fun readProperties(response: EnterpriseProperties, parser: XmlPullParser) {
        val standaloneUnitCustomerIds = getString(parser, STANDALONE_UNIT_CUSTOMER_IDS, "")
        response.standaloneUnitCustomerIds = standaloneUnitCustomerIds

        val systemGroupId = getInteger(parser, SELECTED_SYSTEM_GROUP_ID, -1)
        response.selectedSystemGroupId = systemGroupId

        val supportsEnterpriseGroups = getBoolean(parser, SUPPORTS_ENTERPRISE_GROUPS, false)
        response.supportsEnterpriseGroups = supportsEnterpriseGroups

        val supportsMultiLevel = getBoolean(parser, SUPPORTS_MULTI_LEVEL, false)
        response.supportsMLEG = supportsMultiLevel
    }

    companion object {
        private const val ITEM_TAG = "ep"
        private const val STANDALONE_UNIT_CUSTOMER_IDS = "saucids"
        private const val SELECTED_SYSTEM_GROUP_ID = "ssgi"
        private const val SUPPORTS_ENTERPRISE_GROUPS = "seg"
        private const val SUPPORTS_MULTI_LEVEL = "smleg"
        private const val SYSTEM_GROUP_LIST_TAG = "sgl"
        private const val SYSTEM_GROUP_MENU_ITEM_LIST_TAG = "sgmil"
        private const val SYSTEM_GROUP_BOOLEAN_TOGGLES_TAG = "sgbt"
    }
}
