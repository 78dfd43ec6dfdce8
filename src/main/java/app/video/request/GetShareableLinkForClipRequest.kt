/*
 * Request for the GetShareableLinkForClip action, built on BaseBraleRioRequest. Its XML reply is
 * parsed by a new GetShareableLinkForClipResponseParser.
 */
package app.video.request

import app.video.parser.GetShareableLinkForClipResponseParser
import app.webservice.request.BaseBraleRioRequest
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetShareableLinkForClipResponse
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * The only constructor is protected. It passes fixed zero values to the base and adds no
 * parameters of its own.
 */
class GetShareableLinkForClipRequest protected constructor() :
        BaseBraleRioRequest<GetShareableLinkForClipResponse>(0, 0L) {

    override fun getActionName(): String = "GetShareableLinkForClip"

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): GetShareableLinkForClipResponse {
        return GetShareableLinkForClipResponseParser().parse(parser)
    }

}
