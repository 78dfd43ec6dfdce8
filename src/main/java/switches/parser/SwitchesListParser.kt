package switches.parser

import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.GetSwitchesListResponse
import com.lorvirio.alarmmobile.android.webservice.parser.BaseResponseParser
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the "GetSwitchesList" response (the customer's switches). No file gives the response's or
 * the switch items' XML names, so it is not read.
 */
class SwitchesListParser : BaseResponseParser<GetSwitchesListResponse>() {
    override fun doParse(parser: XmlPullParser): GetSwitchesListResponse {
        throw UnsupportedOperationException("the XML names of the switches list response are given by no file")
    }
}
