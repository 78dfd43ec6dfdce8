/*
 * Converts RecommendedItem to and from a JSON object with eight keys named after its fields.
 * fromJson reads keys in any order, skips unknown ones and rejects explicit nulls, clearing one
 * mask bit per key seen. With all eight seen it calls the plain constructor. Otherwise it calls
 * the synthetic defaults constructor, found by reflection and cached, so absent fields keep their
 * declared defaults. toJson writes all eight keys in declaration order.
 */
package com.lorvirio.alarmmobile.model.galnolor.business

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendedItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendedItem>() {

    /**
     * Each name's position is both the index selectName returns and the mask bit its branch
     * clears, so this list, the when branches and the bit values must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "itemId",
        "itemType",
        "imageUrl",
        "webViewId",
        "title",
        "description",
        "availableActions",
        "expirationDateUtc",
    )
    /**
     * Shared by all five String fields, though created with the first field's name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "itemId",
    )
    /**
     * Shared by itemType and webViewId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "itemType",
    )
    private val listOfRecommendedItemActionAdapter:
        JsonAdapter<List<RecommendedItemAction>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RecommendedItemAction::class.java,
            ),
            emptySet(),
            "availableActions",
        )

    /**
     * Holds the synthetic defaults constructor once first needed; volatile so other threads see
     * the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendedItem>? = null

    override fun fromJson(reader: JsonReader): RecommendedItem? {
        reader.beginObject()
        var itemId: String? = null
        // The 0 held for itemType and webViewId is ignored whenever their bit stays set, since the
        // constructor then applies the default.
        var itemType: Int? = 0
        var imageUrl: String? = null
        var webViewId: Int? = 0
        var title: String? = null
        var description: String? = null
        var availableActions: List<RecommendedItemAction>? = null
        var expirationDateUtc: String? = null
        // -1 has all bits set; bit n stands for option n and is cleared when that key is read, and
        // a repeated key only replaces the value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    itemId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemId", "itemId", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    itemType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemType", "itemType", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    webViewId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webViewId", "webViewId", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // A null array value throws; an empty array is kept as an empty list.
                    availableActions = listOfRecommendedItemActionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("availableActions", "availableActions", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    expirationDateUtc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expirationDateUtc", "expirationDateUtc", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, meaning every key was present and no
        // defaults are needed.
        return if (mask0 == -256) {
            RecommendedItem(
                itemId = itemId!!,
                itemType = itemType!!,
                imageUrl = imageUrl!!,
                webViewId = webViewId!!,
                title = title!!,
                description = description!!,
                availableActions = availableActions!!,
                expirationDateUtc = expirationDateUtc!!,
            )
        } else {
            // The parameter types mirror the eight fields, followed by the Int mask and the
            // DefaultConstructorMarker parameter that Kotlin adds to a constructor with default
            // arguments.
            val localConstructor = constructorRef
                ?: RecommendedItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Example: if only webViewId is missing, mask0 is -256 or 0x8, which is -248, so
            // webViewId takes ScreenId.NOT_SET.value and the other seven fields keep their parsed
            // values.
            localConstructor.newInstance(
                itemId,
                itemType,
                imageUrl,
                webViewId,
                title,
                description,
                availableActions,
                expirationDateUtc,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RecommendedItem?) {
        // A null item is rejected; callers that need nulls wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including ones still at their defaults, so the output always
        // carries all eight keys.
        writer.beginObject()
        writer.name("itemId")
        stringAdapter.toJson(writer, value.itemId)
        writer.name("itemType")
        intAdapter.toJson(writer, value.itemType)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("webViewId")
        intAdapter.toJson(writer, value.webViewId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("availableActions")
        listOfRecommendedItemActionAdapter.toJson(writer, value.availableActions)
        writer.name("expirationDateUtc")
        stringAdapter.toJson(writer, value.expirationDateUtc)
        writer.endObject()
    }

    /**
     * 37 is the exact length of the text built.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RecommendedItem").append(')')
    }
}
