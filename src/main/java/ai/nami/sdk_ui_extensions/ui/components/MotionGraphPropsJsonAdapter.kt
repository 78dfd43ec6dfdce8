/*
 * Converts MotionGraphProps to and from a JSON object with thirteen snake_case keys. Reading walks
 * the object once, matches each key against a fixed option list, stores the value in a local and
 * clears that key's bit in an integer mask. When every key was seen, the primary constructor is
 * called. Otherwise the mask goes to Kotlin's defaults constructor, which is looked up
 * reflectively once and cached in a shared field, so missing keys take the class defaults. Writing
 * emits every property in the same key order.
 */
package ai.nami.sdk_ui_extensions.ui.components

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/**
 * JSON serializer and deserializer for [MotionGraphProps] instances
 */
class MotionGraphPropsJsonAdapter(moshi: Moshi) : JsonAdapter<MotionGraphProps>() {

    /**
     * Holds the defaults constructor after its first lookup. It is volatile so other threads see
     * the stored reference; concurrent first reads may each look it up before one of them is kept.
     */
    @Volatile
    private var constructorCache: Constructor<MotionGraphProps>? = null

    /**
     * Key order defines the indices that selectName returns, so position n here must match branch
     * n in fromJson and bit n of the mask.
     */
    private val options = JsonReader.Options.of(
        "text_color",
        "line_color",
        "dash_color",
        "font_size",
        "font_family",
        "thirty_second_title",
        "now_title",
        "dash_space",
        "dash_height",
        "line_width",
        "dot_radius",
        "dash_line_width",
        "dash_space_width"
    )

    /**
     * One string adapter serves all seven string properties, and the float adapter below serves
     * all six float properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "textColor")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "fontSize")

    override fun fromJson(reader: JsonReader): MotionGraphProps {
        var textColor: String? = null
        var lineColor: String? = null
        var dashColor: String? = null
        // Float locals start at 0f so a primitive float can always be passed to the defaults
        // constructor. When a key is absent, its set mask bit makes that constructor use the
        // property's default instead.
        var fontSize: Float? = 0f
        var fontFamily: String? = null
        var thirtySecondTitle: String? = null
        var nowTitle: String? = null
        var dashSpace: Float? = 0f
        var dashHeight: Float? = 0f
        var lineWidth: Float? = 0f
        var dotRadius: Float? = 0f
        var dashLineWidth: Float? = 0f
        var dashSpaceWidth: Float? = 0f
        // All 32 bits start set, and bit n is cleared when option n is read, so the low 13 bits
        // record which keys were absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws through unexpectedNull, naming both the
                    // property and the key. A repeated key overwrites the earlier value and leaves
                    // the bit cleared.
                    textColor = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("textColor", "text_color", reader)
                    // Clears bit 0 (0xfffffffe); each later branch clears the next bit, up to bit
                    // 12 for dash_space_width.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    lineColor = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("lineColor", "line_color", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    dashColor = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("dashColor", "dash_color", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    fontSize = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("fontSize", "font_size", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    fontFamily = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("fontFamily", "font_family", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    thirtySecondTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("thirtySecondTitle", "thirty_second_title", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    nowTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("nowTitle", "now_title", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    dashSpace = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("dashSpace", "dash_space", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    dashHeight = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("dashHeight", "dash_height", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    lineWidth = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("lineWidth", "line_width", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    dotRadius = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("dotRadius", "dot_radius", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    dashLineWidth = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("dashLineWidth", "dash_line_width", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    dashSpaceWidth = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("dashSpaceWidth", "dash_space_width", reader)
                    mask = mask and 0xffffefff.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xffffe000 is -1 with the low 13 bits cleared, meaning every key appeared. Example: if
        // only text_color and font_size are present, the mask is 0xfffffff6 (bits 0 and 3
        // cleared), so the reflective path runs and the other eleven properties take their
        // defaults.
        return if (mask == 0xffffe000.toInt()) {
            // All properties were present, so we can invoke the `MotionGraphProps` constructor directly.
            MotionGraphProps(
                textColor = textColor as String,
                lineColor = lineColor as String,
                dashColor = dashColor as String,
                fontSize = fontSize as Float,
                fontFamily = fontFamily as String,
                thirtySecondTitle = thirtySecondTitle as String,
                nowTitle = nowTitle as String,
                dashSpace = dashSpace as Float,
                dashHeight = dashHeight as Float,
                lineWidth = lineWidth as Float,
                dotRadius = dotRadius as Float,
                dashLineWidth = dashLineWidth as Float,
                dashSpaceWidth = dashSpaceWidth as Float
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MotionGraphProps> = constructorCache
                ?: MotionGraphProps::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Float::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
            // Arguments follow the constructor's declared parameter order, then the mask, then
            // null for the trailing marker parameter that gives this constructor its distinct
            // signature. newInstance unboxes the Float locals into the primitive float parameters.
            localConstructor.newInstance(
                textColor,
                lineColor,
                dashColor,
                fontSize,
                fontFamily,
                thirtySecondTitle,
                nowTitle,
                dashSpace,
                dashHeight,
                lineWidth,
                dotRadius,
                dashLineWidth,
                dashSpaceWidth,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MotionGraphProps?) {
        // A null value is rejected rather than written as JSON null. Otherwise all thirteen keys
        // are written every time, in the same order as options, including values equal to the
        // defaults.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text_color")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("line_color")
        stringAdapter.toJson(writer, value.lineColor)
        writer.name("dash_color")
        stringAdapter.toJson(writer, value.dashColor)
        writer.name("font_size")
        floatAdapter.toJson(writer, value.fontSize)
        writer.name("font_family")
        stringAdapter.toJson(writer, value.fontFamily)
        writer.name("thirty_second_title")
        stringAdapter.toJson(writer, value.thirtySecondTitle)
        writer.name("now_title")
        stringAdapter.toJson(writer, value.nowTitle)
        writer.name("dash_space")
        floatAdapter.toJson(writer, value.dashSpace)
        writer.name("dash_height")
        floatAdapter.toJson(writer, value.dashHeight)
        writer.name("line_width")
        floatAdapter.toJson(writer, value.lineWidth)
        writer.name("dot_radius")
        floatAdapter.toJson(writer, value.dotRadius)
        writer.name("dash_line_width")
        floatAdapter.toJson(writer, value.dashLineWidth)
        writer.name("dash_space_width")
        floatAdapter.toJson(writer, value.dashSpaceWidth)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, shown when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MotionGraphProps)"
    }
}
