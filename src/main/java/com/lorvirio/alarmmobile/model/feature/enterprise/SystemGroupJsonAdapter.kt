/*
 * Converts SystemGroup to and from a JSON object with five capitalized keys. fromJson reads keys
 * in any order, skips unknown names and throws on explicit nulls. A bit mask tracks whether
 * GroupId, IsCommercial and ParentGroupId appeared, while GroupDescription and UnitCustomerIds
 * have no mask bit and are required. When all three tracked keys are present the constructor is
 * called directly; otherwise the synthetic defaults constructor is found by reflection, cached in
 * constructorRef and passed the mask so that absent properties take their defaults. toJson always
 * writes all five keys in a fixed order.
 */
package com.lorvirio.alarmmobile.model.feature.enterprise

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class SystemGroupJsonAdapter(
    moshi: Moshi
): JsonAdapter<SystemGroup>() {
  /**
   * Indices 0 to 4 follow this order and must match the branches in fromJson.
   */
  private val options = JsonReader.Options.of("GroupId",
      "GroupDescription",
    "IsCommercial",
      "UnitCustomerIds",
      "ParentGroupId"
  )

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(),"groupId")

  /**
   * Shared by GroupDescription, UnitCustomerIds and ParentGroupId.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "groupDescription")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isCommercial")

  @Volatile
  private var constructorRef: Constructor<SystemGroup>? = null

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("SystemGroup").append(')')
  }

  override fun fromJson(reader: JsonReader): SystemGroup {
    var groupId: Int? = 0
    var groupDescription: String? = null
    var isCommercial: Boolean? = false
    var unitCustomerIds: String? = null
    var parentGroupId: String? = null
    // Bits 0, 2 and 4 are cleared for GroupId, IsCommercial and ParentGroupId; bits 1 and 3 stay
    // set because those positions belong to the required string properties.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = intAdapter.fromJson(reader)
          if (value != null) {
            groupId = value
          } else {
            throw JsonUtil.unexpectedNull("groupId", "GroupId",
                reader)
          }
          mask0 = mask0 and 1.inv()
        }
        // No mask bit is cleared here; a missing GroupDescription is caught after the loop by
        // missingProperty.
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value != null) {
            groupDescription = value
          } else {
            throw JsonUtil.unexpectedNull("groupDescription",
                "GroupDescription", reader)
          }
        }
        2 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value != null) {
            isCommercial = value
          } else {
            throw JsonUtil.unexpectedNull("isCommercial",
                "IsCommercial", reader)
          }
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value != null) {
            unitCustomerIds = value
          } else {
            throw JsonUtil.unexpectedNull("unitCustomerIds",
                "UnitCustomerIds", reader)
          }
        }
        4 -> {
          val value = stringAdapter.fromJson(reader)
          if (value != null) {
            parentGroupId = value
          } else {
            throw JsonUtil.unexpectedNull("parentGroupId",
                "ParentGroupId", reader)
          }
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffea has exactly bits 0, 2 and 4 clear. For example, input with only GroupId,
    // GroupDescription and UnitCustomerIds leaves the mask at -2 (0xfffffffe), so the reflective
    // branch runs with bits 2 and 4 still set and IsCommercial and ParentGroupId take their
    // defaults.
    return if (mask0 == 0xffffffea.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      SystemGroup(
        groupId = groupId as Int,
        groupDescription = groupDescription ?: throw JsonUtil.missingProperty("groupDescription",
            "GroupDescription", reader),
        isCommercial = isCommercial as Boolean,
        unitCustomerIds = unitCustomerIds ?: throw JsonUtil.missingProperty("unitCustomerIds",
            "UnitCustomerIds", reader),
        parentGroupId = parentGroupId as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SystemGroup> =
          this.constructorRef ?:
              SystemGroup::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                  String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                  String::class.java, Int::class.javaPrimitiveType,
                  JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                      this.constructorRef = it
                  }
      // The required strings are checked here as well, because this branch also runs when they are
      // absent. parentGroupId is null only while bit 4 is still set, and in that case the
      // synthetic constructor substitutes the default.
      localConstructor.newInstance(groupId,
          groupDescription ?: throw JsonUtil.missingProperty("groupDescription",
              "GroupDescription", reader),
          isCommercial, unitCustomerIds ?: throw JsonUtil.missingProperty("unitCustomerIds",
          "UnitCustomerIds", reader), parentGroupId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SystemGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GroupId")
    intAdapter.toJson(writer, value_.groupId)
    writer.name("GroupDescription")
    stringAdapter.toJson(writer, value_.groupDescription)
    writer.name("IsCommercial")
    booleanAdapter.toJson(writer, value_.isCommercial)
    writer.name("UnitCustomerIds")
    stringAdapter.toJson(writer, value_.unitCustomerIds)
    writer.name("ParentGroupId")
    stringAdapter.toJson(writer, value_.parentGroupId)
    writer.endObject()
  }
}
