/*
 * Builds a DownloadDocumentPhotosResponse from the "ddp" element, taking its photo file list from
 * the "dpfl" child.
 */
package devicesettings.parser

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.DownloadDocumentPhotosResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

class DownloadDocumentPhotosParser : ResponseParser<DownloadDocumentPhotosResponse>() {
    protected override fun parseElement(parser: XmlPullParser?): DownloadDocumentPhotosResponse {
        val response = DownloadDocumentPhotosResponse()
        parseResponse("ddp", response, parser)
        return response
    }

    protected override fun parseChild(
        name: String?, response: DownloadDocumentPhotosResponse, parser: XmlPullParser?,
    ) {
        // Only "dpfl" is read. Other child tags are dropped, because this override never calls the
        // base parseChild. If "dpfl" appears more than once, the last list replaces the earlier
        // ones.
        if (name == "dpfl") {
            val photoFiles: ArrayList<DocumentPhotoFile> = DocumentPhotoFileParser().parseList(
                parser
            )
            response.documentPhotoFiles = photoFiles
        }
    }
}
