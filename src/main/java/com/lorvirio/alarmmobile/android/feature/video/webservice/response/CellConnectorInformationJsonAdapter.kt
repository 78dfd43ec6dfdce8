/*
 * Converts CellConnectorInformation to and from a JSON object with the keys
 * "HasReachedCellDataLimit" and "CellDataLimitReachedErrorMessage". fromJson reads each matched
 * key through a delegate Moshi adapter, skips keys it does not know, and builds the object only
 * after the closing brace, so both keys must be present and non-null. toJson writes both keys, in
 * that fixed order, on every call.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class CellConnectorInformationJsonAdapter(moshi: Moshi) : JsonAdapter<CellConnectorInformation>() {
    /**
     * selectName returns an index into this list, so 0 means HasReachedCellDataLimit and 1 means
     * CellDataLimitReachedErrorMessage; reordering the names would swap the branches in fromJson.
     */
    private val options = JsonReader.Options.of("HasReachedCellDataLimit", "CellDataLimitReachedErrorMessage")
    private val hasReachedCellDataLimitAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasReachedCellDataLimit")
    private val cellDataLimitReachedErrorMessageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cellDataLimitReachedErrorMessage")

    override fun toString(): String = "GeneratedJsonAdapter(CellConnectorInformation)"

    override fun fromJson(reader: JsonReader): CellConnectorInformation {
        var hasReachedCellDataLimit: Boolean? = null
        var cellDataLimitReachedErrorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for either known key throws at once instead of leaving its local unset.
            when (reader.selectName(options)) {
                0 -> hasReachedCellDataLimit = hasReachedCellDataLimitAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hasReachedCellDataLimit", "HasReachedCellDataLimit", reader)
                1 -> cellDataLimitReachedErrorMessage = cellDataLimitReachedErrorMessageAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("cellDataLimitReachedErrorMessage", "CellDataLimitReachedErrorMessage", reader)
                -1 -> {
                    // -1 means the key is not in options; skipping both the name and its value
                    // moves the reader to the next key, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which is reported as a missing
        // property; for example, {"HasReachedCellDataLimit": true} alone fails on the message.
        return CellConnectorInformation(hasReachedCellDataLimit ?: throw JsonUtil.missingProperty("hasReachedCellDataLimit", "HasReachedCellDataLimit", reader), cellDataLimitReachedErrorMessage ?: throw JsonUtil.missingProperty("cellDataLimitReachedErrorMessage", "CellDataLimitReachedErrorMessage", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CellConnectorInformation?) {
        // This adapter never writes a JSON null itself, so a null value is rejected here.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("HasReachedCellDataLimit")
        hasReachedCellDataLimitAdapter.toJson(writer, value_.hasReachedCellDataLimit)
        writer.name("CellDataLimitReachedErrorMessage")
        cellDataLimitReachedErrorMessageAdapter.toJson(writer, value_.cellDataLimitReachedErrorMessage)
        writer.endObject()
    }

}
