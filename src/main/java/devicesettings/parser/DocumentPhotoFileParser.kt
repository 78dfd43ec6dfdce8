/*
 * Reads the list of elements tagged "dpf" and builds each photo file with a new
 * DocumentPhotoFileFieldsParser, starting at the current element.
 */
package devicesettings.parser

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoFile
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class DocumentPhotoFileParser : XmlListParser<DocumentPhotoFile>() {
    protected override fun getTagName(): String {
        return "dpf"
    }

    protected override fun parseItem(parser: XmlPullParser?): DocumentPhotoFile {
        return DocumentPhotoFileFieldsParser().parseRoot(parser)
    }
}
