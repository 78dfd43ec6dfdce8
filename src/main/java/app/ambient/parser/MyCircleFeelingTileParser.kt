/*
 * Reads a MyCircleFeelingTile from the st and dt attributes of the current element. readAttributes
 * always overwrites both fields, leaving null for any value that is absent or when no parser is
 * given.
 */
package app.ambient.parser

import app.util2.DateTimeUtils
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.MyCircleFeelingTile
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class MyCircleFeelingTileParser : AttributeParser<MyCircleFeelingTile>() {
    override fun parseElement(xmlPullParser: XmlPullParser?): MyCircleFeelingTile {
        val tile = MyCircleFeelingTile()
        readAttributes(tile, xmlPullParser)
        return tile
    }

    protected fun readAttributes(response: MyCircleFeelingTile, xmlPullParser: XmlPullParser?) {
        var status: Int? = null
        var dateTimeUtc: Long? = null
        if (null != xmlPullParser) {
            val stValue = xmlPullParser.getAttributeValue(
                null, "st"
            )
            // toInt throws NumberFormatException on non-numeric text, so a malformed st fails the
            // whole parse instead of becoming null.
            status = stValue?.toInt()
            val dtValue = xmlPullParser.getAttributeValue(
                null, "dt"
            )
            if (null != dtValue) {
                // The date text is parsed together with its offset and kept as its time value.
                val date = DateTimeUtils.parseOffsetDateTime(dtValue)
                dateTimeUtc = date.time
            }
        }
        response.status = status
        response.dateTimeUtc = dateTimeUtc
    }

    companion object
}
