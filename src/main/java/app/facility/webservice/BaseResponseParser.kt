package app.facility.webservice

import app.geofence.Counter
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 *
 * AttributeParser for a message schema where the root element has a "result status" attribute and
 * the child elements are represented as empty tags with attributes for actual data
 *
 */
abstract class BaseResponseParser<T : Counter> : AttributeParser<T>() {

    /**
     * Default implementation sets [Counter.setCount] with the integer value of the "rs"
     * (result status) attribute of the `root` of the passed xml document
     *
     * @param values the type-parameterized object that will be returned from the
     * call to [AttributeParser.parseElement]
     * @param parser the parser at the start tag of the root element
     */
    protected open fun parseResultStatus(values: T, parser: XmlPullParser) {
        // "rs" is required. A missing attribute throws NullPointerException, and non-integer text
        // throws NumberFormatException.
        val rs: String? = parser.getAttributeValue(null, "rs")
        values.count = rs!!.toInt()
    }

    /**
     * Called for each child element (i.e. the root is skipped) -- i.e. the next element based on
     * the parser".nextTag()" semantics
     *
     * This default implementation does nothing.
     *
     * @param elementName the raw name of the element
     * @param values the type-parameterized object that will be returned from the
     * call to [AttributeParser.parseElement]
     * @param parser the parser at the start tag of the child element
     */
    protected open fun parseChildElement(elementName: String, values: T, parser: XmlPullParser) {
    }

    /**
     * Feeds each element to the appropriate parsing method until the parser reaches the
     * end of the root element
     *
     * @param rootElementName the name expected at the root of the document
     * @param values the type-parameterized object that will be returned from the
     * call to [AttributeParser.parseElement]
     * @param parser the parser positioned at the start tag of the root element
     */
    @Throws(IOException::class, XmlPullParserException::class)
    protected fun parseElements(
        rootElementName: String,
        values: T,
        parser: XmlPullParser,
    ) {
        // An element's start and end tags report the same depth. Matching this depth tells the
        // root's end tag apart from the end tags of nested children.
        val openingDepth: Int = parser.getDepth()
        while (true) {
            when (parser.getEventType()) {
                XmlPullParser.START_TAG -> {
                    val elementName: String? = parser.getName()
                    // The match is by name only, so a nested element with the root's name is also
                    // read as the result status.
                    if (elementName == rootElementName) {
                        parseResultStatus(values, parser)
                    } else {
                        // XmlPullParser always reports a name at START_TAG, so this is non-null
                        // here.
                        parseChildElement(elementName!!, values, parser)
                    }
                }
                // End tags of children are deeper than the root and are skipped.
                XmlPullParser.END_TAG ->
                    if (parser.getDepth() == openingDepth) {
                        return // done with the root
                    }
            }
            // nextTag() skips whitespace but throws XmlPullParserException on text content.
            // Children must therefore be empty tags that carry their data in attributes.
            parser.nextTag()
        }
    }


}
