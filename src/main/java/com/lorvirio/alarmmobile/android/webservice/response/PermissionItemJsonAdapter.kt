/*
 * Converts PermissionItem to and from a JSON object whose "PermissionId" and "PermissionValue"
 * keys each hold an Int. fromJson reads the keys in any order into locals and clears one bit of
 * mask0 for each key it sees. If both keys were seen it calls the constructor directly; otherwise
 * it calls Kotlin's synthetic defaults constructor by reflection and caches it in constructorRef.
 * toJson always writes both keys.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PermissionItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<PermissionItem>() {
  /**
   * selectName returns the index in this list, so the order here fixes the 0 and 1 branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PermissionId",
      "PermissionValue")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "permissionEnumValue")

  /**
   * Volatile makes a cached constructor visible to other threads; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PermissionItem>? = null

  override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PermissionItem").append(')')
      }

  override fun fromJson(reader: JsonReader): PermissionItem {
    var permissionEnumValue: Int? = 0

    var permissionValueEnumValue: Int? = 0

    // Bits start all set; clearing bit 0 or bit 1 records that the matching key was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // PermissionId
          permissionEnumValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissionEnumValue", "PermissionId", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // PermissionValue
          permissionValueEnumValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissionValueEnumValue", "PermissionValue", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys clear bits 0 and 1, giving 0xFFFFFFFC; with only PermissionValue present, mask0 is
    // 0xFFFFFFFE and the reflective path runs.
    return if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor directly.
      PermissionItem(
          permissionEnumValue!!,
          permissionValueEnumValue!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<PermissionItem> = this.constructorRef ?:
          PermissionItem::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType,
          kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 tell the synthetic constructor to use defaults, so the placeholder zeros
      // are ignored for missing keys.
      localConstructor.newInstance(
          permissionEnumValue,
          permissionValueEnumValue,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PermissionItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PermissionId")
    intAdapter.toJson(writer, value_.permissionEnumValue)
    writer.name("PermissionValue")
    intAdapter.toJson(writer, value_.permissionValueEnumValue)
    writer.endObject()
  }
}
