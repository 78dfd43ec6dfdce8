/*
 * Builds one CallerIDPhoneMapping from the current XML element: parseElement creates an empty
 * mapping and readFields fills in its phone number, caller ID and customer ID from the pn, call
 * and cid values.
 */
package callerid.parser

import com.lorvirio.alarmmobile.android.feature.automaticcallerid.business.CallerIDPhoneMapping
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class CallerIdMappingFieldParser : AttributeParser<CallerIDPhoneMapping>() {

    override fun parseElement(parser: XmlPullParser): CallerIDPhoneMapping {
        val wrapper = CallerIDPhoneMapping()
        readFields(wrapper, parser)
        return wrapper
    }

    protected fun readFields(
        response: CallerIDPhoneMapping?,
        pParser: XmlPullParser,
    ) {
        // A null target is skipped, so no value is read from the parser.
        response?.let {
            with(it) {
                phoneNumber = getString(pParser, "pn", "")
                callerID = getString(pParser, "call", "")
                customerID = getString(pParser, "cid", "")
            }
        }
    }

    companion object
}
