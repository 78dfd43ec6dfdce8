/*
 * Converts RecommendedItemAction to and from a JSON object with keys ButtonText and ActionType.
 * fromJson clears one bit of an int mask for each known key it reads and skips the rest. It then
 * calls the plain constructor if both keys were present, or a cached reflected defaults
 * constructor if not.
 */
package com.lorvirio.alarmmobile.android.feature.galnolor.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [RecommendedItemAction] that falls back to the constructor defaults
 * for fields missing from the JSON.
 */
class RecommendedItemActionJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendedItemAction>() {
    /**
     * selectName returns 0 for ButtonText and 1 for ActionType because of this order, which the
     * when branches and mask bits rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ButtonText",
        "ActionType"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "buttonText"
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "actionType"
    )

    @Volatile
    private var constructorRef: Constructor<RecommendedItemAction>? = null

    override fun fromJson(reader: JsonReader): RecommendedItemAction {
        reader.beginObject()
        var buttonText: String? = null
        // 0 is a placeholder; if ActionType is absent, the defaults constructor replaces it with
        // the declared default.
        var actionType: Int? = 0
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    buttonText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("buttonText", "ButtonText", reader)

                    // Clear this parameter's bit so its default is not applied
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    actionType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "actionType", "ActionType", reader
                    )
                    mask = mask and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // Clearing both low bits turns -1 into 0xFFFFFFFC. Example: JSON with only ActionType
        // leaves bit 0x01 set, giving 0xFFFFFFFD, so the else branch runs.
        if (mask == 0xFFFFFFFC.toInt()) {
            return RecommendedItemAction(buttonText!!, actionType!!)
        } else {
            val localConstructor: Constructor<RecommendedItemAction> = constructorRef
                ?: RecommendedItemAction::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
            // Set mask bits tell Kotlin's default-argument constructor which parameters take their
            // declared defaults, so a still-null buttonText is replaced; the final null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(buttonText, actionType, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RecommendedItemAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ButtonText")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("ActionType")
        intAdapter.toJson(writer, value.actionType)
        writer.endObject()
    }

    /**
     * Capacity 43 is the built text's length: 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RecommendedItemAction").append(')')
    }
}
