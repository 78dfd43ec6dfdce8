/*
 * Converts between JSON objects and AiFeedbackResponse values using Moshi, with three fields:
 * "rq", "rate" and "status". fromJson records each field it reads by clearing a bit in a mask. It
 * then either calls the constructor directly or passes the mask to the cached reflective defaults
 * constructor so missing fields get their defaults. toJson writes all three fields in a fixed
 * order.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class AiFeedbackResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AiFeedbackResponse>() {
    /**
     * Option indexes 0, 1 and 2 correspond to mask bits 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rq", "rate", "status")

    private val requestNumberAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaPrimitiveType,
            emptySet(),
            "rq",
        )

    private val rateAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "rate",
        )

    private val statusAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "status",
        )

    /**
     * This is resolved only when some field is missing, then reused across calls and threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<AiFeedbackResponse>? = null

    override fun fromJson(reader: JsonReader): AiFeedbackResponse {
        var mask0 = -1
        var requestNumber: Int? = 0
        // false is a placeholder like the 0 above, because the reflective constructor takes a
        // primitive boolean. It is ignored whenever bit 2 stays set.
        var rate: Boolean? = false
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    requestNumber =
                        requestNumberAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("rq", "rq", reader)

                    // Values never become null here, because a JSON null is rejected above, so a
                    // cleared bit always means a usable value.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    rate =
                        rateAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("rate", "rate", reader)

                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    status =
                        statusAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("status", "status", reader)

                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with the three low bits cleared. For example, with only "rq" and
        // "status" present, mask0 is 0xFFFFFFFA, bit 2 stays set, and the defaults constructor
        // supplies rate.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            AiFeedbackResponse(
                rq = requestNumber as Int,
                rate = rate as Boolean,
                status = status as String,
            )
        } else {
            // The parameter list is rq, rate, status, the int mask and the marker, matching the
            // Kotlin defaults constructor.
            val localConstructor: Constructor<AiFeedbackResponse> =
                cachedConstructor
                    ?: (AiFeedbackResponse::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                        .also { cachedConstructor = it })

            val `instance` =
                localConstructor.newInstance(
                    requestNumber,
                    rate,
                    status,
                    mask0,
                    null, // DefaultConstructorMarker
                )
            `instance`
        }
    }

    override fun toJson(writer: JsonWriter, value_: AiFeedbackResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("rq")
        // The property is named rq on both the JSON and the Kotlin side.
        requestNumberAdapter.toJson(writer, value_.rq)
        writer.name("rate")
        rateAdapter.toJson(writer, value_.rate)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * The capacity 40 is 21 characters for "GeneratedJsonAdapter(", 18 for "AiFeedbackResponse",
     * and 1 for ")".
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("AiFeedbackResponse").append(')')
        }
}
