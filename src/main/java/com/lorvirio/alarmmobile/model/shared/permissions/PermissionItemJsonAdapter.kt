/*
 * Reads and writes PermissionItem as a JSON object with the integer keys PermissionId and
 * PermissionValue. fromJson tracks in a two-bit mask which keys appeared and calls the plain
 * constructor when both did. Otherwise it calls a cached defaults constructor found by reflection,
 * so each missing key takes its Kotlin default. toJson always writes both keys.
 */
package com.lorvirio.alarmmobile.model.shared.permissions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The `JsonAdapter` for [PermissionItem]
 */
internal class PermissionItemJsonAdapter(moshi: Moshi) : JsonAdapter<PermissionItem>() {
  /**
   * Indexes 0 and 1 here are the branch numbers in fromJson, so the order must stay the same.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PermissionId", "PermissionValue")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "permissionEnumValue")

  /**
   * Filled the first time it is needed; a race between threads can only repeat the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<PermissionItem>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): PermissionItem {
    // The initial zeros only fill the primitive slots of the reflective call; when a key is
    // absent, its mask bit stays set and the constructor uses the default instead.
    var permissionEnumValue: Int? = 0
    var permissionValueEnumValue: Int? = 0

    reader.beginObject()
    // Bit 0 is cleared by PermissionId and bit 1 by PermissionValue; an explicit JSON null for
    // either key throws before its bit changes.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          permissionEnumValue = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("permissionEnumValue", "PermissionId", reader)
          // Clear backing field on mask because it is initialized
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          permissionValueEnumValue = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("permissionValueEnumValue", "PermissionValue", reader)
          // Clear backing field on mask because it is initialized
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        else -> reader.skipName().also { reader.skipValue() }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared, so the test holds only when both keys were read. For
    // example, {"PermissionId":3} leaves mask0 at 0xfffffffe and takes the reflective branch,
    // where PermissionValue gets its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PermissionItem(
          permissionEnumValue = permissionEnumValue!!,
          permissionValueEnumValue = permissionValueEnumValue!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = cachedConstructor
          ?: PermissionItem::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { cachedConstructor = it }

      // Passes the two ints, the mask and null for the marker parameter, matching the four-type
      // signature looked up above.
      return localConstructor.newInstance(
        permissionEnumValue,
        permissionValueEnumValue,
        mask0,
        null
      )
    }
  }

  /**
   * Writes both fields as raw integers, never as the Capability or AccessLevel views; a null value
   * throws instead of being written.
   */
  override fun toJson(writer: JsonWriter, value: PermissionItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("PermissionId")
    intAdapter.toJson(writer, value.permissionEnumValue)
    writer.name("PermissionValue")
    intAdapter.toJson(writer, value.permissionValueEnumValue)
    writer.endObject()
  }

  /**
   * The capacity of 36 is the exact result length: 21 for the prefix, 14 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String {
    return StringBuilder(36)
        .append("GeneratedJsonAdapter(")
        .append("PermissionItem")
        .append(')')
        .toString()
  }
}
