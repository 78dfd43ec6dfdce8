/*
 * Converts DocumentPhotoFile to and from a JSON object through Moshi's reader and writer. fromJson
 * matches each key against the options table and stores each value in a nullable local. It then
 * copies only the values that were present onto a new instance, so missing keys keep the class
 * defaults. A known key with an explicit JSON null fails instead. toJson always writes all nine
 * keys in one fixed order, and one delegate adapter per value type serves every field of that
 * type.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class DocumentPhotoFileJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentPhotoFile>() {
    /**
     * selectName returns the position of a key in this list, and the cases 0 to 8 in fromJson
     * depend on that position. Reordering or inserting a name means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "documentImageId",
        "fileExtension",
        "resolutionDpi",
        "bitDepth",
        "originalFileSizeMb",
        "compressedFileSizeMb",
        "originalFileName",
        "photoFileBytes",
        "mimeType"
    )
    /**
     * javaPrimitiveType asks Moshi for the primitive long adapter. The string and int adapters
     * below are each shared by several fields, even though they pass only the first field's name.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(),
        "documentImageId"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "fileExtension"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "resolutionDpi"
    )

    override fun fromJson(reader: JsonReader): DocumentPhotoFile {
        var documentImageId: Long? = null
        var fileExtension: String? = null
        var resolutionDpi: Int? = null
        var bitDepth: Int? = null
        var originalFileSizeMb: Int? = null
        var compressedFileSizeMb: Int? = null
        var originalFileName: String? = null
        var photoFileBytes: String? = null
        var mimeType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Both a key missing from options and a duplicate key are handled here. If a key
            // repeats, its later value overwrites the earlier one, because each case simply
            // assigns.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a key it fails to match, so the name is skipped
                    // first. skipValue then discards the whole value, including nested objects or
                    // arrays.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The delegate returns null only for an explicit JSON null. unexpectedNull
                    // builds an exception naming the property and the reader's position, which is
                    // thrown so that a null never reaches a non-null field.
                    documentImageId = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "documentImageId",
                        "documentImageId",
                        reader
                    )

                }

                1 -> {
                    fileExtension = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "fileExtension",
                        "fileExtension",
                        reader
                    )

                }

                2 -> {
                    resolutionDpi = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "resolutionDpi",
                        "resolutionDpi",
                        reader
                    )

                }

                3 -> {
                    bitDepth = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "bitDepth",
                        "bitDepth",
                        reader
                    )

                }

                4 -> {
                    originalFileSizeMb = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "originalFileSizeMb",
                        "originalFileSizeMb",
                        reader
                    )

                }

                5 -> {
                    compressedFileSizeMb = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "compressedFileSizeMb",
                        "compressedFileSizeMb", reader
                    )

                }

                6 -> {
                    originalFileName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "originalFileName",
                        "originalFileName",
                        reader
                    )

                }

                7 -> {
                    photoFileBytes = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "photoFileBytes",
                        "photoFileBytes",
                        reader
                    )

                }

                8 -> {
                    mimeType = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "mimeType",
                        "mimeType",
                        reader
                    )

                }

                else -> {}
            }
        }
        // endObject consumes the closing brace and must follow the loop, or the reader stays
        // inside the object.
        reader.endObject()
        val result = DocumentPhotoFile()
        // The elvis operator keeps the constructor default when the key was absent. For example,
        // {"bitDepth":8} yields bitDepth 8, documentImageId 0 and empty strings everywhere else.
        result.documentImageId = documentImageId ?: result.documentImageId
        result.fileExtension = fileExtension ?: result.fileExtension
        result.resolutionDpi = resolutionDpi ?: result.resolutionDpi
        result.bitDepth = bitDepth ?: result.bitDepth
        result.originalFileSizeMb = originalFileSizeMb ?: result.originalFileSizeMb
        result.compressedFileSizeMb = compressedFileSizeMb ?: result.compressedFileSizeMb
        result.originalFileName = originalFileName ?: result.originalFileName
        result.photoFileBytes = photoFileBytes ?: result.photoFileBytes
        result.mimeType = mimeType ?: result.mimeType
        return result
    }

    /**
     * A null value throws right away. Callers that need null written must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DocumentPhotoFile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written even when a value is still its default, so an empty string
        // field appears as "" in the output.
        writer.beginObject()
        writer.name("documentImageId")
        longAdapter.toJson(writer, value_.documentImageId)
        writer.name("fileExtension")
        stringAdapter.toJson(writer, value_.fileExtension)
        writer.name("resolutionDpi")
        intAdapter.toJson(writer, value_.resolutionDpi)
        writer.name("bitDepth")
        intAdapter.toJson(writer, value_.bitDepth)
        writer.name("originalFileSizeMb")
        intAdapter.toJson(writer, value_.originalFileSizeMb)
        writer.name("compressedFileSizeMb")
        intAdapter.toJson(writer, value_.compressedFileSizeMb)
        writer.name("originalFileName")
        stringAdapter.toJson(writer, value_.originalFileName)
        writer.name("photoFileBytes")
        stringAdapter.toJson(writer, value_.photoFileBytes)
        writer.name("mimeType")
        stringAdapter.toJson(writer, value_.mimeType)
        writer.endObject()
    }

    /**
     * The initial capacity of 39 matches the exact length of
     * GeneratedJsonAdapter(DocumentPhotoFile).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DocumentPhotoFile").append(')')
    }
}
