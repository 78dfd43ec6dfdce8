/*
 * Builds a DocumentIssueItem from the attributes of the current element: parseElement creates an
 * empty item and readFields fills it.
 */
package app.cars.parser

import app.car.DocumentIssueItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class EntryParser : AttributeParser<DocumentIssueItem>() {
    override fun parseElement(parser: XmlPullParser): DocumentIssueItem {
        val response = DocumentIssueItem()
        readFields(response, parser)
        return response
    }

    /**
     * Absent numeric attributes become -1 and absent strings become empty, so -1 is what an item
     * holds when its id or type is missing.
     */
    protected fun readFields(response: DocumentIssueItem, parser: XmlPullParser) {
        response.issueDescription = getString(parser, "id", "")
        response.documentId = getLong(parser, "di", -1)
        response.expirationDateUtc = getString(parser, "ed", "")
        response.issueType = getInteger(parser, "it", -1)
        response.documentType = getInteger(parser, "dt", -1)
    }
}
