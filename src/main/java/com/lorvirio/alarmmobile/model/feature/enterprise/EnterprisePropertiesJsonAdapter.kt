/*
 * Converts EnterpriseProperties to and from JSON with Moshi, using one cached delegate adapter per
 * field type. fromJson reads keys in any order and records which defaulted parameters appeared in
 * a bitmask. It then calls the primary constructor directly, or calls the Kotlin defaults
 * constructor through reflection so that missing fields get their declared defaults. toJson always
 * writes all seven keys in a fixed order. The reflected constructor is looked up on first need and
 * kept in constructorRef.
 */
package com.lorvirio.alarmmobile.model.feature.enterprise

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class EnterprisePropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<EnterpriseProperties>() {
  /**
   * Key order sets the indexes returned by selectName: 0 is SupportsEnterpriseGroups and 6 is
   * SystemGroupBooleanToggles. The when branches below rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("SupportsEnterpriseGroups",
      "SupportsMLEG", "SystemGroups", "StandaloneUnitCustomerIds", "SelectedSystemGroupId",
      "SelectedSystemGroupMenuItems", "SystemGroupBooleanToggles")

  /**
   * One boolean adapter serves both boolean fields. The primitive type is requested, and a JSON
   * null comes back as null, which fromJson rejects.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "supportsEnterpriseGroups")

  private val systemGroupsAdapter: JsonAdapter<List<SystemGroup>> = moshi.adapter(Types.newParameterizedType(List::class.java, SystemGroup::class.java), emptySet(), "systemGroups")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "standaloneUnitCustomerIds")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "selectedSystemGroupId")

  private val menuItemsAdapter: JsonAdapter<List<SystemGroupMenuItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, SystemGroupMenuItem::class.java), emptySet(), "systemGroupMenuItems")

  private val togglesAdapter: JsonAdapter<SystemGroupBooleanToggles> = moshi.adapter(SystemGroupBooleanToggles::class.java, emptySet(), "systemGroupToggles")

  override fun fromJson(reader: JsonReader): EnterpriseProperties {
    // These starting values are placeholders. If a key is absent, its mask bit stays set and the
    // constructor default is used instead. For example, a missing SelectedSystemGroupId ends up as
    // -1, not 0.
    var supportsEnterpriseGroups: Boolean? = false
    var supportsMLEG: Boolean? = false
    var systemGroups: List<SystemGroup>? = null
    var standaloneUnitCustomerIds: String? = null
    var selectedSystemGroupId: Int? = 0
    var systemGroupMenuItems: List<SystemGroupMenuItem>? = null
    var systemGroupToggles: SystemGroupBooleanToggles? = null
    // Bit i stands for constructor parameter i. All bits start set, and a bit is cleared when a
    // defaulted parameter (index 0, 1 or 4) is read. Bits 2, 3, 5 and 6 are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra server fields do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is an error, not a fallback to the default.
          supportsEnterpriseGroups = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("supportsEnterpriseGroups", "SupportsEnterpriseGroups", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          supportsMLEG = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("supportsMLEG",
              "SupportsMLEG", reader)
          mask0 = mask0 and 2.inv()
        }
        // This field is required. It clears no bit because it has no default, and its absence is
        // reported after the loop.
        2 -> systemGroups = systemGroupsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("systemGroups", "SystemGroups", reader)
        3 -> standaloneUnitCustomerIds = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("standaloneUnitCustomerIds", "StandaloneUnitCustomerIds", reader)
        4 -> {
          selectedSystemGroupId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("selectedSystemGroupId", "SelectedSystemGroupId", reader)
          // 16 is bit 4, which matches SelectedSystemGroupId's position as the fifth parameter.
          mask0 = mask0 and 16.inv()
        }
        5 -> systemGroupMenuItems = menuItemsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("systemGroupMenuItems", "SelectedSystemGroupMenuItems", reader)
        6 -> systemGroupToggles = togglesAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("systemGroupToggles", "SystemGroupBooleanToggles", reader)
      }
    }
    reader.endObject()
    // 0xffffffec equals ~(1|2|16), meaning all three defaulted fields were present. If
    // SupportsMLEG is missing, mask0 is 0xffffffee, and the reflective path defaults it to false.
    if (mask0 == 0xffffffec.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EnterpriseProperties(
          supportsEnterpriseGroups = supportsEnterpriseGroups!!,
          supportsMLEG = supportsMLEG!!,
          systemGroups = systemGroups ?: throw JsonUtil.missingProperty("systemGroups", "SystemGroups",
              reader),
          standaloneUnitCustomerIds = standaloneUnitCustomerIds ?: throw JsonUtil.missingProperty("standaloneUnitCustomerIds", "StandaloneUnitCustomerIds", reader),
          selectedSystemGroupId = selectedSystemGroupId!!,
          systemGroupMenuItems = systemGroupMenuItems ?: throw
              JsonUtil.missingProperty("systemGroupMenuItems", "SelectedSystemGroupMenuItems", reader),
          systemGroupToggles = systemGroupToggles ?: throw
              JsonUtil.missingProperty("systemGroupToggles", "SystemGroupBooleanToggles", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<EnterpriseProperties> = this.constructorRef
          ?: EnterpriseProperties::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              List::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              List::class.java,
              SystemGroupBooleanToggles::class.java,
              Int::class.javaPrimitiveType,
              JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The defaults constructor takes the mask as its extra int and null as its marker. Set bits
      // 0, 1 and 4 make it use the declared defaults, false, false and -1, in place of the passed
      // values.
      return localConstructor.newInstance(
          supportsEnterpriseGroups,
          supportsMLEG,
          systemGroups ?: throw JsonUtil.missingProperty("systemGroups", "SystemGroups", reader),
          standaloneUnitCustomerIds ?: throw JsonUtil.missingProperty("standaloneUnitCustomerIds", "StandaloneUnitCustomerIds", reader),
          selectedSystemGroupId,
          systemGroupMenuItems ?: throw JsonUtil.missingProperty("systemGroupMenuItems", "SelectedSystemGroupMenuItems", reader),
          systemGroupToggles ?: throw JsonUtil.missingProperty("systemGroupToggles", "SystemGroupBooleanToggles", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Defaulted fields are written too, so the output always contains all seven keys in the same
   * order as the options list.
   */
  override fun toJson(writer: JsonWriter, value_: EnterpriseProperties?) {
    // Nullable values must go through nullSafe(), which handles null before this method is called.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SupportsEnterpriseGroups")
    booleanAdapter.toJson(writer, value_.supportsEnterpriseGroups)
    writer.name("SupportsMLEG")
    booleanAdapter.toJson(writer, value_.supportsMLEG)
    writer.name("SystemGroups")
    systemGroupsAdapter.toJson(writer, value_.systemGroups)
    writer.name("StandaloneUnitCustomerIds")
    stringAdapter.toJson(writer, value_.standaloneUnitCustomerIds)
    writer.name("SelectedSystemGroupId")
    intAdapter.toJson(writer, value_.selectedSystemGroupId)
    writer.name("SelectedSystemGroupMenuItems")
    menuItemsAdapter.toJson(writer, value_.systemGroupMenuItems)
    writer.name("SystemGroupBooleanToggles")
    togglesAdapter.toJson(writer, value_.systemGroupToggles)
    writer.endObject()
  }

  /**
   * 42 is only the StringBuilder's starting capacity, not a length limit.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EnterpriseProperties").append(')') }

  /**
   * Volatile makes a constructor cached by one thread visible to others. Threads that race on the
   * first parse may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<EnterpriseProperties>? = null
}
