/*
 * Converts RecommendedItemAction to and from a JSON object keyed actionType and buttonText.
 * fromJson marks each key that appears by clearing a mask bit. When both keys appear it uses the
 * plain constructor. Otherwise it uses the cached synthetic defaults constructor, so absent fields
 * keep their declared defaults.
 */
package com.lorvirio.alarmmobile.model.galnolor.business

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendedItemActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendedItemAction>() {

    /**
     * Indexes 0 and 1 from selectName line up with mask bits 0 and 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("actionType", "buttonText")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "actionType",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "buttonText",
    )

    /**
     * Cached after first use so the reflective lookup normally runs once; volatile publishes the
     * reference to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendedItemAction>? =
        null

    override fun fromJson(reader: JsonReader): RecommendedItemAction? {
        var actionType: Int? = 0
        reader.beginObject()
        var buttonText: String? = null
        // Each key read clears its bit; a duplicate key just overwrites the value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of taking the default.
                    actionType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("actionType", "actionType", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    buttonText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("buttonText", "buttonText", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present.
        return if (mask0 == -4) {
            RecommendedItemAction(
                actionType = actionType!!,
                buttonText = buttonText!!,
            )
        } else {
            val localConstructor = constructorRef
                ?: RecommendedItemAction::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Set bits mean defaults. For example, if only buttonText is present the mask is -3,
            // so actionType becomes FeatureScreenAction.NOT_SET.value and the 0 passed here is
            // ignored.
            localConstructor.newInstance(
                actionType,
                buttonText,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RecommendedItemAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionType")
        intAdapter.toJson(writer, value.actionType)
        writer.name("buttonText")
        stringAdapter.toJson(writer, value.buttonText)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the text built.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RecommendedItemAction").append(')')
    }
}
