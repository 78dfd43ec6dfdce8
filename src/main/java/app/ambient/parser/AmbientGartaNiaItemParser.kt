/*
 * Builds an AmbientGartaNiaItem from one XML element by walking its child tags with a pull parser.
 * The acr tag supplies the item's own fields from its attributes through
 * parseCommonResponseFields. The feeltl, dvcs and evts tags are handed to their own parsers, and
 * their results are stored on the item. The loop ends on the end tag at the depth where it
 * started, so the parser must be on the item's start tag when parseElement is called.
 */
package app.ambient.parser

import ambient.response.parsers.AmbientDeviceResponseParser
import ambient.response.parsers.AmbientEventParser
import app.util4.DateUtils2
import parsers.ResponseParser
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class AmbientGartaNiaItemParser : ResponseParser<AmbientGartaNiaItem>() {
    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseElement(parser: XmlPullParser): AmbientGartaNiaItem {
        val item = AmbientGartaNiaItem()
        // Depth of the opening tag; nested end tags are deeper, so only the item's own closing tag
        // matches this value below.
        val startDepth = parser.depth
        do {
            when (parser.eventType) {
                // Tags with any other name are ignored here, and the loop keeps descending into
                // their children through nextTag.
                XmlPullParser.START_TAG -> when (parser.name) {
                    "acr" -> parseCommonResponseFields(
                        item, parser
                    )

                    "feeltl" -> {
                        val feelingTileParser = MyCircleFeelingTileParser()
                        item.feelingTile = feelingTileParser.parse(parser)
                    }

                    "dvcs" -> {
                        val deviceParser = AmbientDeviceResponseParser()
                        item.devices = deviceParser.parse(parser)
                    }

                    "evts" -> {
                        val eventParser = AmbientEventParser()
                        item.events = eventParser.parse(parser)
                    }
                }

                XmlPullParser.END_TAG -> if (parser.depth == startDepth) return item
            }
            // nextTag skips whitespace and throws XmlPullParserException if it meets any other
            // text before the next tag.
            parser.nextTag()
        } while (true)
    }

    override fun parseCommonResponseFields(response: AmbientGartaNiaItem?, parser: XmlPullParser?) {
        // The base fields are always read first; the fields below are skipped when response is
        // null.
        super.parseCommonResponseFields(response, parser)
        if (null != response) {
            // Missing numeric attributes fall back to -1 for the two ids and the step average, and
            // to 0 for the flag and status codes; missing strings become empty.
            val customerId = getInteger(parser, "cid", -1)
            response.customerId = customerId
            val crId = getInteger(parser, "rid", -1)
            response.gartaNiaId = crId
            val nickName = getString(parser, "nn", "")
            response.nickName = nickName
            val userEmail = getString(parser, "ue", "")
            response.userEmail = userEmail
            val username = getString(parser, "un", "")
            response.username = username
            val photoUrl = getString(parser, "url", "")
            response.profilePhotoUrl = photoUrl
            val lastActivityDescription = getString(parser, "lad", "")
            response.lastActivityDescription = lastActivityDescription
            // Each date attribute is parsed as a GMT XML date and stored as its time value; an
            // absent attribute is passed on as an empty string.
            response.lastActivityUpdate = DateUtils2.parseGmtXmlDate(getString(parser, "lau", "")).time
            val recentActivityDescription = getString(parser, "rad", "")
            response.recentActivityDescription = recentActivityDescription
            response.recentActivityTimestamp = DateUtils2.parseGmtXmlDate(getString(parser, "rat", "")).time
            val flagIndicator = getInteger(parser, "fi", 0)
            response.flagIndicator = flagIndicator
            response.lastInviteUpdate = DateUtils2.parseGmtXmlDate(getString(parser, "liu", "")).time
            val inviteStatus = getInteger(parser, "ins", 0)
            response.inviteStatus = inviteStatus
            val issuesStatus = getInteger(parser, "iss", 0)
            response.issuesStatus = issuesStatus
            val movingAverageSteps = getInteger(parser, "mas", -1)
            response.movingAverageSteps = movingAverageSteps
            val noRecentSteps = getBoolean(parser, "nrs", false)
            response.noRecentSteps = noRecentSteps
            val isClient = getBoolean(parser, "ic", false)
            response.isClient = isClient
            val hasRecentActivity = getBoolean(parser, "hra", false)
            response.hasRecentActivity = hasRecentActivity
        }
    }

    companion object
}
