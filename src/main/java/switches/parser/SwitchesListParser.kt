package switches.parser

import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.GetSwitchesListResponse
import com.lorvirio.alarmmobile.android.webservice.parser.BaseResponseParser
import org.xmlpull.v1.XmlPullParser

/**
 * The reply of GetSwitchesList. No file gives its element names (the response's root tag nor its
 * switch items'), so none is made up: parsing fails plainly.
 */
class SwitchesListParser : BaseResponseParser<GetSwitchesListResponse>() {

    override fun doParse(parser: XmlPullParser): GetSwitchesListResponse =
        throw UnsupportedOperationException("GetSwitchesList's XML element names are not given by any file")
}
