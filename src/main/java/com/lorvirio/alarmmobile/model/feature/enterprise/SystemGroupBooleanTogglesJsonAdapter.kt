/*
 * Converts SystemGroupBooleanToggles to and from a JSON object keyed
 * CanViewDeviceNotificationSettings and CanEditDeviceNotificationSettings. fromJson reads the keys
 * in any order and skips unknown names. It records in a bit mask which keys it saw. If both were
 * present it calls the constructor directly; otherwise it calls the synthetic defaults constructor
 * by reflection so each absent flag takes its default. That constructor is looked up once and
 * cached in constructorRef, and toJson always writes both keys.
 */
package com.lorvirio.alarmmobile.model.feature.enterprise

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class SystemGroupBooleanTogglesJsonAdapter(
  moshi: Moshi
): JsonAdapter<SystemGroupBooleanToggles>() {

  /**
   * The key order here fixes the indices that selectName returns: 0 for the view flag and 1 for
   * the edit flag.
   */
  private val options = JsonReader.Options.of("CanViewDeviceNotificationSettings",
      "CanEditDeviceNotificationSettings")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
          "canViewDeviceNotificationSettings")

      @Volatile
  private var constructorRef: Constructor<SystemGroupBooleanToggles>? = null

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("SystemGroupBooleanToggles").append(')')
  }

  override fun fromJson(reader: JsonReader): SystemGroupBooleanToggles {
    var booleanToggles0: Boolean? = false
    var booleanToggles1: Boolean? = false
    // Starts with every bit set; bit 0 is cleared when the view key is read and bit 1 when the
    // edit key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value != null) {
            booleanToggles0 = value
          } else {
            // An explicit JSON null for either key throws here instead of falling back to the
            // default.
            throw JsonUtil.unexpectedNull("canViewDeviceNotificationSettings",
                "CanViewDeviceNotificationSettings", reader)
          }
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value != null) {
            booleanToggles1 = value
          } else {
            throw JsonUtil.unexpectedNull("canEditDeviceNotificationSettings",
                "CanEditDeviceNotificationSettings", reader)
          }
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 and 1 are both clear; for example, input with only the edit key
    // leaves the mask at -3 (0xfffffffd), so the reflective branch runs and the view flag gets its
    // default false.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      SystemGroupBooleanToggles(
          canViewDeviceNotificationSettings = booleanToggles0 as Boolean,
          canEditDeviceNotificationSettings = booleanToggles1 as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SystemGroupBooleanToggles> =
          this.constructorRef ?:
              SystemGroupBooleanToggles::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                  Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                      this.constructorRef = it
                  }
      localConstructor.newInstance(booleanToggles0, booleanToggles1, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SystemGroupBooleanToggles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CanViewDeviceNotificationSettings")
    booleanAdapter.toJson(writer, value_.canViewDeviceNotificationSettings)
    writer.name("CanEditDeviceNotificationSettings")
    booleanAdapter.toJson(writer, value_.canEditDeviceNotificationSettings)
    writer.endObject()
  }
}
