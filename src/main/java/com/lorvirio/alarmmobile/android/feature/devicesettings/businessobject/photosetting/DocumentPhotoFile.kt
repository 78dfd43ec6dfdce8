/*
 * Holds one document photo's metadata, with the photo bytes carried as a string, and is read from
 * and written to JSON under the key named on each field. toXml renders the fields as one
 * self-closing dpf element with short attribute names in a fixed order. Numbers are inserted as
 * they are, and string fields pass through escapeXmlAttribute first. mimeType is read and written
 * by JSON but left out of the XML.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
class DocumentPhotoFile {

    /**
     * Every field starts at 0 or an empty string, and the JSON adapter keeps that value when the
     * JSON object omits the key.
     */
    @Json(name = "documentImageId")
    var documentImageId: Long = 0

    @Json(name = "fileExtension")
    var fileExtension: String = ""

    @Json(name = "resolutionDpi")
    var resolutionDpi: Int = 0

    @Json(name = "bitDepth")
    var bitDepth: Int = 0

    @Json(name = "originalFileSizeMb")
    var originalFileSizeMb: Int = 0

    @Json(name = "compressedFileSizeMb")
    var compressedFileSizeMb: Int = 0

    @Json(name = "originalFileName")
    var originalFileName: String = ""

    @Json(name = "photoFileBytes")
    var photoFileBytes: String = ""

    @Json(name = "mimeType")
    var mimeType: String = ""

    /**
     * The "%s" format returns the concatenated text unchanged, so a '%' inside a value is not
     * treated as a format code. For example, id 5 with extension "jpg" starts the output as <dpf
     * dii="5" fe="jpg".
     */
    fun toXml(): String {
        return String.format(Locale.US, "%s", "<dpf " +
                "dii=\"$documentImageId\" " +
                "fe=\"${escapeXmlAttribute(fileExtension)}\" " +
                "rd=\"$resolutionDpi\" " +
                "bd=\"$bitDepth\" " +
                "ofsm=\"$originalFileSizeMb\" " +
                "cfsm=\"$compressedFileSizeMb\" " +
                "ofn=\"${escapeXmlAttribute(originalFileName)}\" " +
                "pfb=\"${escapeXmlAttribute(photoFileBytes)}\" " +
                "/>"
        )
    }

    /**
     * Replaces the five XML special characters with entities, e.g. a"b&c becomes a&quot;b&amp;c.
     * The capacity is only a starting size, because the escaped output can be longer.
     */
    private fun escapeXmlAttribute(value: String): String = buildString(value.length) {
        // Any character other than the five listed, including non-ASCII text, is appended
        // unchanged.
        for (c in value) {
            when (c) {
                '&' -> append("&amp;")
                '<' -> append("&lt;")
                '>' -> append("&gt;")
                '"' -> append("&quot;")
                '\'' -> append("&apos;")
                else -> append(c)
            }
        }
    }
}
