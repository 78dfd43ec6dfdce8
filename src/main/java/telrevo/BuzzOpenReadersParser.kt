/*
 * XML parser for the buzz-open readers response. parseElement creates an empty
 * BuzzOpenReadersResponse, lets the shared parseResponse fill it using the tag name
 * BuzzOpenReadersResponse, and returns it. IO and pull-parser errors are passed on to the caller.
 */
package telrevo

import parsers.ResponseParser
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.BuzzOpenReadersResponse
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class BuzzOpenReadersParser: ResponseParser<BuzzOpenReadersResponse>() {

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseElement(parser: XmlPullParser): BuzzOpenReadersResponse {
        val buzzOpenReadersResponse = BuzzOpenReadersResponse()
        parseResponse("BuzzOpenReadersResponse", buzzOpenReadersResponse, parser)
        return buzzOpenReadersResponse
    }
}
