package pelrerel.parser

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatus
import org.xmlpull.v1.XmlPullParser

/**
 * Parses Safety Button account rows (`<nl>`) into [PelreRelAccountStatus] models.
 */
class PelreRelAccountStatusEntryParser : XmlListParser<PelreRelAccountStatus>() {
    /**
     * List entries are "nl" elements.
     */
    override fun getTagName(): String =
        "nl"

    /**
     * Each row gets a new PelreRelAccountStatusParser, producing one PelreRelAccountStatus
     * per element.
     */
    override fun parseItem(parser: XmlPullParser?): PelreRelAccountStatus {
        return PelreRelAccountStatusParser().parseRoot(parser)
    }

    companion object
}
