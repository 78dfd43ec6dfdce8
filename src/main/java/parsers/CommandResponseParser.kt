package parsers

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import org.xmlpull.v1.XmlPullParser

/**
 * Reads a command's reply that carries only the common response fields, on whatever root element
 * it comes (the requests whose replies no parser of their own reads).
 */
class CommandResponseParser<T : BaseMwsResponse>(private val create: () -> T) : ResponseParser<T>() {
    override fun parseElement(parser: XmlPullParser): T =
        create().also { parseResponse(parser.name, it, parser) }
}
