/*
 * Converts RecommendedItem to and from a JSON object of eight keys, delegating ints, strings and
 * the action list to adapters taken from the given Moshi. fromJson reads keys in any order, skips
 * unknown ones, and clears one mask bit per key found; a bit's position equals the key's index in
 * options and its constructor parameter position. A complete object goes through the plain
 * constructor, and a partial one through a cached reflected constructor that applies defaults.
 * toJson writes all eight keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.galnolor.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [RecommendedItem] that falls back to the constructor defaults
 * for fields missing from the JSON.
 */
class RecommendedItemJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendedItem>() {
    /**
     * Indices 0 to 7 returned by selectName follow this order, so reordering or inserting a name
     * also means changing the when branches, the mask bits and the constructor argument order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ItemId",
        "ItemType",
        "Image",
        "WebViewId",
        "Title",
        "Description",
        "AvailableActions",
        "ExpirationDateUtc"
    )

    /**
     * This one adapter serves ItemId, ItemType and WebViewId, though it is requested under itemId.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "itemId"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "image"
    )

    private val listOfRecommendedItemActionAdapter = moshi.adapter<List<RecommendedItemAction>>(
        Types.newParameterizedType(List::class.java, RecommendedItemAction::class.java),
        emptySet(),
        "availableActions"
    )

    /**
     * Looked up on the first partial object and then reused; Volatile publishes it to other
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendedItem>? = null

    override fun fromJson(reader: JsonReader): RecommendedItem {
        reader.beginObject()
        // Starts with every bit set; bit n (value 1 shl n) is cleared once the key at options
        // index n is read.
        var mask = -1
        var itemId: Int? = 0
        var itemType: Int? = 0
        var image: String? = null
        // Placeholder 0, not the NOT_SET default; if WebViewId is absent, the defaults constructor
        // substitutes the declared default.
        var webViewId: Int? = 0
        var title: String? = null
        var description: String? = null
        var availableActions: List<RecommendedItemAction>? = null
        var expirationDateUtc: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any field throws instead of falling back to the default, so
                    // only a missing key yields a default.
                    itemId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemId", "ItemId", reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    itemType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemType", "ItemType", reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "Image", reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    webViewId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webViewId", "WebViewId", reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "Title", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "Description", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    availableActions = listOfRecommendedItemActionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "availableActions",
                            "AvailableActions",
                            reader
                        )
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    expirationDateUtc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "expirationDateUtc",
                            "ExpirationDateUtc",
                            reader
                        )
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all eight low bits turns -1 into 0xFFFFFF00. Example: an object missing only
        // Title and ExpirationDateUtc keeps bits 0x10 and 0x80, giving 0xFFFFFF90, so the else
        // branch runs.
        if (mask == 0xFFFFFF00.toInt()) {
            // Every field was present, so no defaults are needed
            return RecommendedItem(
                itemId!!,
                itemType!!,
                image!!,
                webViewId!!,
                title!!,
                description!!,
                availableActions!!,
                expirationDateUtc!!
            )
        } else {
            // The parameter types list the eight properties in declaration order, then the int
            // mask and the marker; they must track any change to RecommendedItem's constructor.
            val localConstructor: Constructor<RecommendedItem> = constructorRef
                ?: RecommendedItem::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // Fields never read are still null or 0 here; the defaults constructor ignores those
            // values for parameters whose mask bit is set, and the trailing null fills the marker
            // slot.
            return localConstructor.newInstance(
                itemId,
                itemType,
                image,
                webViewId,
                title,
                description,
                availableActions,
                expirationDateUtc,
                mask, // bits still set mark the parameters that take their default values
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RecommendedItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when it holds its default, so reading this output back takes
        // the plain-constructor path.
        writer.beginObject()
        writer.name("ItemId")
        intAdapter.toJson(writer, value.itemId)
        writer.name("ItemType")
        intAdapter.toJson(writer, value.itemType)
        writer.name("Image")
        stringAdapter.toJson(writer, value.image)
        writer.name("WebViewId")
        intAdapter.toJson(writer, value.webViewId)
        writer.name("Title")
        stringAdapter.toJson(writer, value.title)
        writer.name("Description")
        stringAdapter.toJson(writer, value.description)
        writer.name("AvailableActions")
        listOfRecommendedItemActionAdapter.toJson(writer, value.availableActions)
        writer.name("ExpirationDateUtc")
        stringAdapter.toJson(writer, value.expirationDateUtc)
        writer.endObject()
    }

    /**
     * Capacity 37 matches the built text: 21 characters of prefix, 15 for RecommendedItem, 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RecommendedItem").append(')')
    }
}
