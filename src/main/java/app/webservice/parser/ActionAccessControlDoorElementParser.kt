/*
 * Supplies the tag name, "acdi" unless the caller passes another, and the per-element parser that
 * the XmlListParser base uses to read a list of access-control door actions.
 */
package app.webservice.parser

import com.lorvirio.alarmmobile.android.webservice.response.ActionAccessControlDoor
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

/**
 * Parser to parse a list of {@link ActionAccessControlDoor} items.
 */
class ActionAccessControlDoorElementParser(
    private val elementName: String = "acdi"
) : XmlListParser<ActionAccessControlDoor>() {

    override fun getTagName(): String = elementName

    override fun parseItem(parser: XmlPullParser): ActionAccessControlDoor =
        ActionAccessControlDoorParser().parseElement(parser)
}
