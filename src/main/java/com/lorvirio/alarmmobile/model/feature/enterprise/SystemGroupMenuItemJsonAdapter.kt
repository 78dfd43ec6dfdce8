/*
 * Converts SystemGroupMenuItem to and from a JSON object with the keys Title, MenuType and
 * titleStringRes. fromJson accepts the keys in any order, skips unknown ones and throws on
 * explicit nulls. A bit mask marks which of the two integer fields were present. If both were, the
 * constructor is called directly; otherwise the cached synthetic defaults constructor fills the
 * missing ones with 0. Title is required on both paths, and toJson always writes all three keys.
 */
package com.lorvirio.alarmmobile.model.feature.enterprise

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class SystemGroupMenuItemJsonAdapter(
    moshi: Moshi
): JsonAdapter<SystemGroupMenuItem>() {
  private val options = JsonReader.Options.of("Title",
    "MenuType",
    "titleStringRes"
  )

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Used for both MenuType and titleStringRes.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "menuTypeValue")

  @Volatile
  private var constructorRef: Constructor<SystemGroupMenuItem>? = null

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("SystemGroupMenuItem").append(')')
  }

  override fun fromJson(reader: JsonReader): SystemGroupMenuItem {
    var title: String? = null
    var menuTypeValue: Int? = 0
    var titleStringRes: Int? = 0
    // Bit 1 tracks MenuType and bit 2 tracks titleStringRes; bit 0 belongs to Title, which is
    // required, so it is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value != null) {
            title = value
          } else {
            throw JsonUtil.unexpectedNull("title", "Title", reader)
          }
        }
        1 -> {
          val value = intAdapter.fromJson(reader)
          if (value != null) {
            menuTypeValue = value
          } else {
            throw JsonUtil.unexpectedNull("menuTypeValue", "MenuType", reader)
          }
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          val value = intAdapter.fromJson(reader)
          if (value != null) {
            titleStringRes = value
          } else {
            throw JsonUtil.unexpectedNull("titleStringRes", "titleStringRes",
                reader)
          }
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 means bits 1 and 2 are both clear. For example, {"Title":"Home","MenuType":3}
    // leaves the mask at -3 (0xfffffffd), so the reflective branch runs and titleStringRes gets 0
    // while MenuType stays 3.
    return if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      SystemGroupMenuItem(
          title = title ?: throw JsonUtil.missingProperty("title", "Title", reader),
          menuTypeValue = menuTypeValue as Int,
          titleStringRes = titleStringRes as Int
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SystemGroupMenuItem> =
          this.constructorRef ?:
              SystemGroupMenuItem::class.java.getDeclaredConstructor(String::class.java,
                  Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType,
                  JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                      this.constructorRef = it
                  }
      // Title is checked here too, because this branch runs whenever either integer key is
      // missing, even when Title is also missing.
      localConstructor.newInstance(title ?: throw JsonUtil.missingProperty("title", "Title",
          reader), menuTypeValue, titleStringRes, mask0, null)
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
    intAdapter.toJson(writer, value_.menuTypeValue)
    writer.name("titleStringRes")
    intAdapter.toJson(writer, value_.titleStringRes)
    writer.endObject()
  }
}
