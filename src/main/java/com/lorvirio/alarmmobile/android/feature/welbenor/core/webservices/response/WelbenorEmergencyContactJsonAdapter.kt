/*
 * Converts WelbenorEmergencyContact to and from JSON objects with six keys. While reading, a bit
 * mask records which keys were seen. When all six appear, the data class is built directly;
 * otherwise a cached reflective constructor is called so the class's own defaults fill the absent
 * fields. Writing emits every key in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class WelbenorEmergencyContactJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WelbenorEmergencyContact>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "number",
      "phoneNumberInternationalFormat", "phoneNumberCountryId", "isPrimary")

  /**
   * Boxed Int adapter because id may be null; intAdapter1 below uses the primitive type for the
   * non-null country id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter1: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "phoneNumberCountryId")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isPrimary")

  /**
   * Volatile so a constructor cached by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<WelbenorEmergencyContact>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("WelbenorEmergencyContact").append(')')
  }

  override fun fromJson(reader: JsonReader): WelbenorEmergencyContact {
    var id: Int? = null
    var name: String? = null
    var phoneNumber: String? = null
    var phoneNumberInternationalFormat: String? = null
    var phoneNumberCountryId: Int? = 0
    var isPrimary: Boolean? = false
    // Starts with all bits set, and each key read clears its own bit (0x1 for id up to 0x20 for
    // isPrimary), so a bit still set marks a parameter left to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // An explicit JSON null for a non-null field throws rather than falling back to the
          // default; only id accepts null.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
              "number", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          phoneNumberInternationalFormat = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("phoneNumberInternationalFormat",
              "phoneNumberInternationalFormat", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          phoneNumberCountryId = intAdapter1.fromJson(reader) ?:
              throw Util.unexpectedNull("phoneNumberCountryId", "phoneNumberCountryId", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          isPrimary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrimary",
              "isPrimary", reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, meaning every key was present. A payload
    // with only name and number leaves 0xfffffff9, so the else branch gives id null,
    // phoneNumberInternationalFormat "", phoneNumberCountryId -1 and isPrimary true.
    return if (mask0 == 0xffffffc0.toInt()) {
      WelbenorEmergencyContact(
        id = id,
        name = name as String,
        phoneNumber = phoneNumber as String,
        phoneNumberInternationalFormat = phoneNumberInternationalFormat as String,
        phoneNumberCountryId = phoneNumberCountryId as Int,
        isPrimary = isPrimary as Boolean
      )
    } else {
      var localConstructor = this.constructorRef
      val constructorToUse =
          if (localConstructor == null) {
            // The lookup asks for the six fields plus an Int mask and the marker type, which is
            // the constructor Kotlin provides for default arguments.
            localConstructor = WelbenorEmergencyContact::class.java.getDeclaredConstructor(
                  Int::class.javaObjectType, String::class.java, String::class.java,
                  String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                      .also { this.constructorRef = it }
            localConstructor
          } else {
            localConstructor
          }
      // The trailing null fills the marker parameter; arguments whose mask bit is set are replaced
      // by the defaults.
      constructorToUse.newInstance(
        id,
        name,
        phoneNumber,
        phoneNumberInternationalFormat,
        phoneNumberCountryId,
        isPrimary,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WelbenorEmergencyContact?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // id is the only value that can be null here; every other key is written with its current
    // value.
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("number")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("phoneNumberInternationalFormat")
    stringAdapter.toJson(writer, value.phoneNumberInternationalFormat)
    writer.name("phoneNumberCountryId")
    intAdapter1.toJson(writer, value.phoneNumberCountryId)
    writer.name("isPrimary")
    booleanAdapter.toJson(writer, value.isPrimary)
    writer.endObject()
  }
}
