/*
 * Converts a form-inputs format to and from a JSON object with "formTitle", "message", "sections"
 * and "images". The title and message share one title-item adapter, and all adapters are fetched
 * once from the given Moshi instance. Reading requires the first three keys and rejects JSON null
 * for them, while "images" may be null or absent. When "images" is present the model's constructor
 * is called directly. When it is absent a reflective default-arguments constructor is used so the
 * model's own default applies, and that constructor is looked up once and cached.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class FormFormat_InputsFormatJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<FormFormat.InputsFormat>() {
    /**
     * Looked up lazily on the first read that lacks "images". Volatile makes the cached reference
     * visible across threads; two threads racing may each look it up, which only repeats the same
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FormFormat.InputsFormat>? = null

    /**
     * The positions 0 to 3 here are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("formTitle", "message", "sections", "images")

    private val defaultTitleItemAdapter: JsonAdapter<TitleItem.DefaultTitleItem> =
        moshi.adapter(TitleItem.DefaultTitleItem::class.java, emptySet(), "formTitle")

    private val listOfInputSectionAdapter: JsonAdapter<List<InputSection>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, InputSection::class.java), emptySet(), "sections")

    /**
     * Declared nullable because "images" may legitimately hold JSON null, unlike the other fields.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "images"
    )

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(")
            append("FormFormat.InputsFormat")
            append(')')
        }

    override fun fromJson(reader: JsonReader): FormFormat.InputsFormat {
        var title: TitleItem.DefaultTitleItem? = null
        var message: TitleItem.DefaultTitleItem? = null
        var sections: List<InputSection>? = null
        var images: List<String>? = null
        // Default-argument mask; -9 clears the bit of "images" once it was read
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = defaultTitleItemAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("formTitle", "formTitle", reader)
                }
                1 -> {
                    message = defaultTitleItemAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("message", "message", reader)
                }
                2 -> {
                    sections = listOfInputSectionAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("sections", "sections", reader)
                }
                3 -> {
                    // An explicit JSON null is stored and still counts as present, so it replaces
                    // the default with null instead of falling back to it.
                    images = nullableListOfStringAdapter.fromJson(reader)
                    mask = -9
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the images bit can be cleared, so -9 means every value was supplied and no
        // reflection is needed.
        if (mask == -9) {
            return FormFormat.InputsFormat(
                requireNotNull(title) { throw JsonUtil.missingProperty("formTitle", "formTitle", reader) },
                requireNotNull(message) { throw JsonUtil.missingProperty("message", "message", reader) },
                requireNotNull(sections) { throw JsonUtil.missingProperty("sections", "sections", reader) },
                images
            )
        }
        // "images" was absent: use the synthetic default-arguments constructor so its default value applies
        val localConstructor: Constructor<FormFormat.InputsFormat> = this.constructorRef
            ?: FormFormat.InputsFormat::class.java.getDeclaredConstructor(
                TitleItem.DefaultTitleItem::class.java,
                TitleItem.DefaultTitleItem::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With mask still -1 the images bit is set, telling the constructor to ignore the null
        // passed for images and use its default; the trailing null fills the marker parameter, and
        // the three required fields are still checked first.
        return localConstructor.newInstance(
            requireNotNull(title) { throw JsonUtil.missingProperty("formTitle", "formTitle", reader) },
            requireNotNull(message) { throw JsonUtil.missingProperty("message", "message", reader) },
            requireNotNull(sections) { throw JsonUtil.missingProperty("sections", "sections", reader) },
            images,
            mask,
            null
        )
    }

    /**
     * A null value throws instead of writing JSON null; use a nullSafe wrapper for nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value_: FormFormat.InputsFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formTitle")
        defaultTitleItemAdapter.toJson(writer, value_.formTitle)
        writer.name("message")
        defaultTitleItemAdapter.toJson(writer, value_.message)
        writer.name("sections")
        listOfInputSectionAdapter.toJson(writer, value_.sections)
        writer.name("images")
        // All four keys are always written. A null images list is written as a null value, which
        // the writer may omit together with its name unless it is set to serialize nulls.
        nullableListOfStringAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
