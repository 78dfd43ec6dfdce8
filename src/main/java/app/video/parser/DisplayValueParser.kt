/*
 * Turns one element with displaytext and value attributes into a DropdownOption. The option is
 * created empty, and readFields then sets both fields.
 */
package app.video.parser

import app.stream.config.DropdownOption
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class DisplayValueParser : AttributeParser<DropdownOption>() {
    override fun parseElement(parser: XmlPullParser?): DropdownOption {
        val response = DropdownOption()
        readFields(response, parser)
        return response
    }

    protected fun readFields(response: DropdownOption, parser: XmlPullParser?) {
        val displayText = getStringAttributeDefault(parser, "displaytext", "")
        response.displayText = displayText
        // Here the fallback for value is 0, not the -1 used by several sibling parsers.
        val value = getIntAttribute(parser, "value", 0)
        response.value = value
    }
}
