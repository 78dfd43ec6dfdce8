/*
 * Maps the attributes of one document photo element onto a new DocumentPhotoFile. parseElement
 * creates the object and readFields copies each attribute into it in turn. A missing numeric
 * attribute becomes 0 and a missing text attribute becomes an empty string, so every field gets a
 * value.
 */
package devicesettings.parser

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoFile
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class DocumentPhotoFileFieldsParser : AttributeParser<DocumentPhotoFile>() {
    protected override fun parseElement(parser: XmlPullParser?): DocumentPhotoFile {
        val documentPhotoFile = DocumentPhotoFile()
        readFields(documentPhotoFile, parser)
        return documentPhotoFile
    }

    /**
     * Protected, so a subclass can fill a DocumentPhotoFile it already holds. The attribute
     * defaults match the ones parseElement relies on.
     */
    protected fun readFields(documentPhotoFile: DocumentPhotoFile, parser: XmlPullParser?) {
        // The id is read as a boxed Long with default 0L and then unboxed, so an element without
        // "dii" gives id 0.
        val documentImageId = getBoxedLong(parser, "dii", 0L)
        documentPhotoFile.documentImageId = documentImageId.toLong()
        val fileExtension = getStringAttributeDefault(parser, "fe", "")
        documentPhotoFile.fileExtension = fileExtension
        val resolutionDpi = getBoxedInteger(parser, "rd", 0)
        documentPhotoFile.resolutionDpi = resolutionDpi.toInt()
        val bitDepth = getBoxedInteger(parser, "bd", 0)
        documentPhotoFile.bitDepth = bitDepth.toInt()
        // The two size fields are read with the same rule, so a missing size reads as 0 and cannot
        // be told apart from a real zero.
        val originalFileSizeMb = getBoxedInteger(parser, "ofsm", 0)
        documentPhotoFile.originalFileSizeMb = originalFileSizeMb.toInt()
        val compressedFileSizeMb = getBoxedInteger(parser, "cfsm", 0)
        documentPhotoFile.compressedFileSizeMb = compressedFileSizeMb.toInt()
        val originalFileName = getStringAttributeDefault(parser, "ofn", "")
        documentPhotoFile.originalFileName = originalFileName
        // The photo bytes are kept as the attribute's text and are not decoded here.
        val photoFileBytes = getStringAttributeDefault(parser, "pfb", "")
        documentPhotoFile.photoFileBytes = photoFileBytes
    }
}
