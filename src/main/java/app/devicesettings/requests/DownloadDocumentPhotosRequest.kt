/*
 * Requests document photos by id: all ids go into one parameter, and the XML reply is parsed by
 * DownloadDocumentPhotosParser and cast to DownloadDocumentPhotosResponse.
 */
package app.devicesettings.requests

import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.DownloadDocumentPhotosResponse
import devicesettings.parser.DownloadDocumentPhotosParser
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * DownloadDocumentPhotos request for the given document photo ids.
 */
class DownloadDocumentPhotosRequest(
    customerId: Int,
    imageIds: ArrayList<Long>
) : BaseSessionRequest<DownloadDocumentPhotosResponse>(customerId) {
    init {
        // Ids are joined with semicolons, so [4, 17] becomes "4;17"; an empty list gives an empty
        // parameter value.
        addParameter("DocumentPhotoIds", imageIds.joinToString(separator = ";"))
    }

    override fun getActionName(): String = "DownloadDocumentPhotos"

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): DownloadDocumentPhotosResponse {
        return DownloadDocumentPhotosParser().parse(parser) as DownloadDocumentPhotosResponse
    }
}
