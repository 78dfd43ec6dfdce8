/*
 * Converts SystemGroupMenuItem to and from a JSON object keyed Title, MenuType and titleStringRes.
 * fromJson clears a mask0 bit for each defaulted parameter present. When both MenuType and
 * titleStringRes are present, it calls the plain constructor. Otherwise it passes the mask to the
 * cached synthetic defaults constructor, so absent values take their defaults. toJson writes all
 * three keys.
 */
package com.lorvirio.alarmmobile.android.feature.enterprise.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SystemGroupMenuItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemGroupMenuItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Title", "MenuType", "titleStringRes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "menuTypeValue")

    @Volatile
    private var constructorRef: Constructor<SystemGroupMenuItem>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"SystemGroupMenuItem"})"
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SystemGroupMenuItem {
        // A cleared bit marks a parameter with a default value that was present in the JSON.
        var mask0 = -1
        var title: String? = null
        // These are placeholders: while the mask bit stays set, the defaults constructor ignores
        // them.
        var menuTypeValue: Int? = 0
        var titleStringRes: Int? = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Title has no default: an explicit null throws here, and its absence throws
                    // missingProperty after the loop.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "Title", reader
                    )
                }
                1 -> {
                    menuTypeValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "menuTypeValue", "MenuType", reader
                    )
                    // Bit 1 is menuTypeValue, constructor parameter 1; bit 2 below is
                    // titleStringRes.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    titleStringRes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "titleStringRes", "titleStringRes", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffff9 is -1 with bits 1 and 2 cleared. Example: {"Title":"X","MenuType":3} leaves
        // 0xfffffffd, so the else branch runs and titleStringRes takes its default 0.
        if (mask0 == 0xfffffff9.toInt()) {
            return SystemGroupMenuItem(
                title = title ?: throw Util.missingProperty("title", "Title", reader),
                menuTypeValue = menuTypeValue as Int,
                titleStringRes = titleStringRes as Int
            )
        } else {
            // Lists a String and two ints, then the int mask and Kotlin's defaults marker; the
            // constructor is looked up once and kept in the volatile field.
            val localConstructor = constructorRef ?: SystemGroupMenuItem::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "Title", reader),
                menuTypeValue, titleStringRes, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SystemGroupMenuItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("MenuType")
        // Writes the stored integer rather than menuType, so an unlisted value like 11 survives a
        // round trip.
        intAdapter.toJson(writer, value_.menuTypeValue)
        writer.name("titleStringRes")
        intAdapter.toJson(writer, value_.titleStringRes)
        writer.endObject()
    }
}
