/*
 * Reads a LinkInfo from the attributes of the current XML element, taking the link text from "lt"
 * and the URL from "lu", and using an empty string for either when it is absent.
 */
package app.camera.parser

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.LinkInfo
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class LinkInfoParser : AttributeParser<LinkInfo>() {

    override fun parseElement(parser: XmlPullParser): LinkInfo {
        val linkText: String = getString(parser, LINK_TEXT, "")
        val linkUrl: String = getString(parser, LINK_URL, "")
        return LinkInfo(linkText, linkUrl)
    }

    companion object {

        private val LINK_TEXT: String = "lt"
        private val LINK_URL: String = "lu"
    }
}
