/*
 * Reads and writes ActivitySearchCatalog as JSON through Moshi's streaming reader and writer. Its
 * constructor asks Moshi for one child adapter per field type. fromJson routes each known key to
 * its child adapter and records in a bit mask which of the three defaulted lists were present. It
 * then calls either the plain constructor or Kotlin's defaults constructor. toJson writes all five
 * fields in a fixed order, and the cached constructor is the only state kept between calls.
 */
package com.lorvirio.alarmmobile.model.aisearch.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

public class ActivitySearchCatalogJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivitySearchCatalog>() {
  /**
   * selectName returns a key's index in this list, so the order here must match the branches in
   * fromJson (0 is categoryId, 4 is users).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "name",
      "eventTypes", "devices", "users")

  /**
   * The primitive int type gives an adapter that rejects a JSON null, and the null checks in
   * fromJson rely on that.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "categoryId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The three list adapters are built from parameterized List types, so each element is read
   * through the adapter Moshi holds for that element class.
   */
  private val eventTypesAdapter: JsonAdapter<List<ActivitySearchEventType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActivitySearchEventType::class.java),
      emptySet(), "eventTypes")

  private val devicesAdapter: JsonAdapter<List<ActivitySearchDevice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActivitySearchDevice::class.java),
      emptySet(), "devices")

  private val usersAdapter: JsonAdapter<List<ActivitySearchUser>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActivitySearchUser::class.java),
      emptySet(), "users")

  @Volatile
  private var constructorRef: Constructor<ActivitySearchCatalog>? = null

  /**
   * The capacity of 43 is the exact length of the result: 21 characters for the prefix, 21 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ActivitySearchCatalog").append(')')
  }


  public override fun fromJson(reader: JsonReader): ActivitySearchCatalog {
    // Each field starts as null so that a key missing from the JSON can be told apart from one
    // that was read.
    var categoryId: Int? = null
    var name: String? = null
    var eventTypes: List<ActivitySearchEventType>? = null
    var devices: List<ActivitySearchDevice>? = null
    var users: List<ActivitySearchUser>? = null
    // All bits start set; bit 2 stands for eventTypes, bit 3 for devices and bit 4 for users, and
    // a bit is cleared when that key is read. Bits 0 and 1 (categoryId and name) have no default
    // and stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws at once; a key that never appears is caught after the
          // loop by missingProperty. A repeated key overwrites the earlier value.
          categoryId = intAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("categoryId", "categoryId", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          eventTypes = eventTypesAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventTypes",
              "eventTypes", reader)
          // Clears bit 2 to mark that eventTypes was given, so its default is not used.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          devices = devicesAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("devices",
              "devices", reader)
          // Clears bit 3, the devices bit.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          users = usersAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("users", "users",
              reader)
          // Clears bit 4, the users bit.
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Equality holds only when bits 2, 3 and 4 are all cleared: -1 with those three bits cleared
    // is 0xffffffe3. The casts below are then sound because every list was read and is non-null.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ActivitySearchCatalog(
          categoryId = categoryId ?: throw JsonUtil.missingProperty("categoryId", "categoryId", reader),
          name = name ?: throw JsonUtil.missingProperty("name", "name", reader),
          eventTypes = eventTypes as List<ActivitySearchEventType>,
          devices = devices as List<ActivitySearchDevice>,
          users = users as List<ActivitySearchUser>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ActivitySearchCatalog> = this.constructorRef ?:
          ActivitySearchCatalog::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit in the mask tells the defaults constructor to use that parameter's default.
      // For example, if only eventTypes was read, the mask is 0xfffffffb, so devices and users
      // become empty lists. An object like {} still throws here because categoryId is missing.
      val `localInstance` = localConstructor.newInstance(
          categoryId ?: throw JsonUtil.missingProperty("categoryId", "categoryId", reader),
          name ?: throw JsonUtil.missingProperty("name", "name", reader),
          eventTypes,
          devices,
          users,
          mask0,
          null
      )
      return localInstance
    }
  }

  /**
   * A null value is rejected rather than written as JSON null; callers that need null must wrap
   * this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: ActivitySearchCatalog?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, empty lists included, so output always has all five keys in this
    // order.
    writer.beginObject()
    writer.name("categoryId")
    intAdapter.toJson(writer, value_.categoryId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("eventTypes")
    eventTypesAdapter.toJson(writer, value_.eventTypes)
    writer.name("devices")
    devicesAdapter.toJson(writer, value_.devices)
    writer.name("users")
    usersAdapter.toJson(writer, value_.users)
    writer.endObject()
  }
}
