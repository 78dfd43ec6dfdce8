package video.livecameragroups

import java.io.IOException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import app.webservice.parser.CameraGroupParser
import parsers.ResponseParser

import com.lorvirio.alarmmobile.android.feature.video.britevio.PostBriteVioResponse

class BriteVioResponseParser : ResponseParser<PostBriteVioResponse>() {
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseElement(parser: XmlPullParser): PostBriteVioResponse {
        val builder = PostBriteVioResponse()
        // The root element name must equal the response class's simple name,
        // PostBriteVioResponse.
        parseResponse(PostBriteVioResponse::class.java.getSimpleName(), builder, parser)
        return builder
    }

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseChild(name: String, dataModel: PostBriteVioResponse?, parser: XmlPullParser) {
        // Base handling runs first for every child. BriteVio is then parsed into briteVio,
        // which is skipped when dataModel is null.
        super.parseChild(name, dataModel, parser)

        when (name) {
            "BriteVio" -> dataModel?.apply {
                briteVio = CameraGroupParser().parse(parser)
            }
        }
    }
}
