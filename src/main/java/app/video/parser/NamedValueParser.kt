/*
 * Builds a ChimeToggleOption from the n, v and sdict attributes of the current element. The option
 * is created empty and filled in readFields.
 */
package app.video.parser

import app.stream.config.ChimeToggleOption
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class NamedValueParser : AttributeParser<ChimeToggleOption>() {
    override fun parseElement(parser: XmlPullParser?): ChimeToggleOption {
        val response = ChimeToggleOption()
        readFields(response, parser)
        return response
    }

    protected fun readFields(response: ChimeToggleOption, parser: XmlPullParser?) {
        val displayText = getStringAttributeDefault(parser, "n", "")
        response.displayText = displayText
        // v falls back to -1, unlike the 0 that DisplayValueParser uses for its value.
        val value = getIntAttribute(parser, "v", -1)
        response.value = value
        // When sdict is missing, shouldDisableIndoorChimeToggle is false.
        val shouldDisableIndoorChimeToggle = getBooleanAttribute(parser, "sdict", false)
        response.shouldDisableIndoorChimeToggle = shouldDisableIndoorChimeToggle
    }
}
