/*
 * Converts the request parameters for a clip event history query between JSON and a RequestParams
 * object using Moshi. fromJson reads an object whose four keys may come in any order. It matches
 * each name against options, sends the value to the shared string adapter or the int adapter, and
 * builds RequestParams only after the closing brace. toJson writes the same four keys in a fixed
 * order, and both directions require every field to be present and non-null.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ClipEventHistoryTraits_ClipEventHistoryRequest_RequestParamsJsonAdapter(moshi: Moshi)
        : JsonAdapter<ClipEventHistoryTraits.ClipEventHistoryRequest.RequestParams>() {
    /**
     * selectName returns indexes in this list's order, so branches 0 to 3 below mean
     * queryStartTime, queryEndTime, pageSize and manifestUrlType; reordering the list without the
     * branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("queryStartTime", "queryEndTime",
            "pageSize", "manifestUrlType")

    /**
     * One string adapter serves queryStartTime, queryEndTime and manifestUrlType alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "queryStartTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "pageSize")

    public override fun fromJson(reader: JsonReader):
            ClipEventHistoryTraits.ClipEventHistoryRequest.RequestParams {
        reader.beginObject()
        var queryStartTime: String? = null

        var queryEndTime: String? = null

        var pageSize: Int? = null

        var manifestUrlType: String? = null

        // Keys may repeat, and a later value overwrites an earlier one. An explicit JSON null
        // fails at once with unexpectedNull, while a key that never appears is detected only after
        // the loop.
        while (reader.hasNext()) {
            when(reader.selectName(this.options)) {
                0 -> {
                    queryStartTime = this.stringAdapter.fromJson(reader)
                    if (queryStartTime == null) {
                        throw Util.unexpectedNull("queryStartTime", "queryStartTime", reader)
                    }
                }

                1 -> {
                    queryEndTime = this.stringAdapter.fromJson(reader)
                    if (queryEndTime == null) {
                        throw Util.unexpectedNull("queryEndTime", "queryEndTime", reader)
                    }
                }

                2 -> {
                    pageSize = this.intAdapter.fromJson(reader)
                    if (pageSize == null) {
                        throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    }
                }

                3 -> {
                    manifestUrlType = this.stringAdapter.fromJson(reader)
                    if (manifestUrlType == null) {
                        throw Util.unexpectedNull("manifestUrlType", "manifestUrlType", reader)
                    }
                }

                -1 -> {
                    // An unknown name is skipped together with its whole value, nested objects
                    // included, so extra fields in the payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated in the order written, so when several fields are absent
        // the first of them in this list is the one reported by missingProperty.
        return ClipEventHistoryTraits.ClipEventHistoryRequest.RequestParams(
            queryStartTime = queryStartTime ?:
                throw Util.missingProperty("queryStartTime", "queryStartTime", reader),
            queryEndTime = queryEndTime ?:
                throw Util.missingProperty("queryEndTime", "queryEndTime", reader),
            pageSize = pageSize ?:
                throw Util.missingProperty("pageSize", "pageSize", reader),
            manifestUrlType = manifestUrlType ?:
                throw Util.missingProperty("manifestUrlType", "manifestUrlType", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value: ClipEventHistoryTraits.ClipEventHistoryRequest.RequestParams?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("queryStartTime")
        this.stringAdapter.toJson(writer, value.queryStartTime)

        writer.name("queryEndTime")
        this.stringAdapter.toJson(writer, value.queryEndTime)

        writer.name("pageSize")
        this.intAdapter.toJson(writer, value.pageSize)

        writer.name("manifestUrlType")
        this.stringAdapter.toJson(writer, value.manifestUrlType)

        writer.endObject()
    }

    public override fun toString(): String =
            buildString(82) {
                append("GeneratedJsonAdapter(")
                append("ClipEventHistoryTraits.ClipEventHistoryRequest.RequestParams")
                append(')')
            }
}
