/*
 * Builds one StandalonePanicMessageItem from the current XML element's attributes, reading cmdid
 * into commandId and pmsg into message.
 */
package app.pritera

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

internal class PanicMessageItemParser : AttributeParser<StandalonePanicMessageItem>() {

    override fun parseElement(parser: XmlPullParser?) = StandalonePanicMessageItem().also { parseFields(it, parser) }

    protected fun parseFields(response: StandalonePanicMessageItem?, parser: XmlPullParser?) {
        // With a null item the ?. calls skip both assignments; parseElement never passes null.
        response?.commandId = getLong(parser, "cmdid", 0L).toLong()
        response?.message = getString(parser, "pmsg", "")
    }
}
