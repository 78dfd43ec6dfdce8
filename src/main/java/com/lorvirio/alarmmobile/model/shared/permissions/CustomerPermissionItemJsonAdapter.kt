/*
 * Converts between JSON objects with keys such as CustomerId and PermissionItems and
 * CustomerPermissionItem values, handing each field to a Moshi adapter obtained once when this
 * adapter is built. fromJson accepts keys in any order and matches each against the options table
 * by index. It records in a bit mask which of the five defaulted constructor parameters were
 * present, then calls either the plain constructor or, when any of those five is absent, a
 * defaults constructor found by reflection and cached. Absent required fields raise a
 * missing-property error, and explicit JSON nulls raise an unexpected-null error for every key
 * except CustomerToken; toJson writes all eighteen keys in a fixed order.
 */
package com.lorvirio.alarmmobile.model.shared.permissions

import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoAvailableEndpointObject
import com.lorvirio.alarmmobile.model.feature.optional.apptentive.CustomData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The `JsonAdapter` for [CustomerPermissionItem]
 */
internal class CustomerPermissionItemJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerPermissionItem>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the
   * numbered branches in fromJson; inserting or reordering a name without renumbering those
   * branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CustomerId",
      "UnitDescription", "UnitTimeZone", "PermissionItems", "CustomerToken", "DistanceUnit",
      "PermissionsLoaded", "IsCommercial", "IsAccountSuspended", "CustomData",
      "ApiAvailabilityEndpoint", "SelectedCustomerApiAvailableEndpoints",
      "AllowAnalyticsTracking", "PendoVisitorId", "PendoAccountId", "PendoCustomerId",
      "UnitAddressState", "UnitAddressCountry")

  /**
   * Shared by CustomerId, DistanceUnit and ApiAvailabilityEndpoint, both when reading and when
   * writing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "customerId")

  /**
   * Shared by every string key except CustomerToken; fromJson rejects a JSON null from it for each
   * of those keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "unitDescription")

  private val permissionItemsAdapter: JsonAdapter<List<PermissionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PermissionItem::class.java),
      emptySet(), "permissions")

  /**
   * Used only for CustomerToken, the one string whose null result fromJson keeps and passes on to
   * the constructor.
   */
  private val customerTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "customerToken")

  /**
   * Shared by PermissionsLoaded, IsCommercial, IsAccountSuspended and AllowAnalyticsTracking.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "permissionsLoaded")

  private val customDataListAdapter: JsonAdapter<List<CustomData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomData::class.java),
      emptySet(), "customData")

  private val availableEndpointsAdapter: JsonAdapter<TeldeZoAvailableEndpointObject> =
    moshi.adapter(TeldeZoAvailableEndpointObject::class.java, emptySet(),
      "availableEndpoints")

  /**
   * The defaults constructor is looked up the first time it is needed and kept here; the volatile
   * write makes it visible to other threads, and a race between threads can only repeat the
   * lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<CustomerPermissionItem>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): CustomerPermissionItem {
    // The four primitive fields that have defaults start at 0 or false so that the reflective call
    // has a non-null value for each primitive slot; when their key is absent, their mask bit stays
    // set and the constructor uses its default instead.
    var customerId: Int? = 0
    // For fields without a default, null after the loop means the key never appeared, and the
    // constructor call turns that into a missing-property error.
    var unitDescription: String? = null
    var zoneInfoTimeZone: String? = null
    var permissions: List<PermissionItem>? = null
    var customerToken: String? = null
    var distanceUnit: Int? = 0
    var permissionsLoaded: Boolean? = false
    var isCommercial: Boolean? = null
    var isAccountSuspended: Boolean? = null
    var customData: List<CustomData>? = null
    var availableEndpoints: TeldeZoAvailableEndpointObject? = null
    var pendoAccountId: String? = null
    var pendoVisitorId: String? = null
    var pendoCustomerId: String? = null
    var unitAddressCountry: String? = null
    var unitAddressState: String? = null
    var isAllowAnalyticsTracking: Boolean? = null
    var apiAvailabilityRaw : Int? = null

    reader.beginObject()
    // Every bit starts set. Reading a defaulted field clears the bit at that parameter's
    // constructor position: customerId 0, customerToken 4, distanceUnit 5, permissionsLoaded 6 and
    // availableEndpoints 11. Each bit still set when the mask reaches the defaults constructor
    // tells it to use that parameter's default.
    var mask0 = -1
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key, which falls to
      // the else branch and is skipped together with its value.
      when (reader.selectName(options)) {
        0 -> {
          customerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId",
              "CustomerId", reader)
          // Clear backing field on mask because it is initialized
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> unitDescription = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("unitDescription", "UnitDescription", reader)
        2 -> zoneInfoTimeZone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneInfoTimeZone", "UnitTimeZone", reader)
        3 -> permissions = permissionItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissions", "PermissionItems", reader)
        4 -> {
          // There is no null check here, so an explicit JSON null is stored and still counts as
          // present, which clears bit 4.
          customerToken = customerTokenAdapter.fromJson(reader)
          // Clear backing field on mask because it is initialized
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          distanceUnit = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("distanceUnit", "DistanceUnit", reader)
          // Clear backing field on mask because it is initialized
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          permissionsLoaded = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("permissionsLoaded", "PermissionsLoaded", reader)
          // Clear backing field on mask because it is initialized
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> isCommercial = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isCommercial", "IsCommercial", reader)
        8 -> isAccountSuspended = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAccountSuspended", "IsAccountSuspended", reader)
        9 -> customData = customDataListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customData", "CustomData", reader)
        // ApiAvailabilityEndpoint is read as an integer into apiAvailabilityRaw; it has no
        // default, so it is required.
        10 -> apiAvailabilityRaw = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiAvailabilityRaw", "ApiAvailabilityEndpoint", reader)
        11 -> {
          availableEndpoints = availableEndpointsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableEndpoints", "SelectedCustomerApiAvailableEndpoints", reader)
          // A JSON null throws before the bit is cleared, so bit 11 is cleared only for a real
          // object.
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> isAllowAnalyticsTracking = booleanAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("allowAnalyticsTracking", "AllowAnalyticsTracking", reader)
        13 -> pendoVisitorId = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("pendoVisitorId", "PendoVisitorId", reader)
        14 -> pendoAccountId = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("pendoAccountId", "PendoAccountId", reader)
        15 -> pendoCustomerId = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("pendoCustomerId", "PendoCustomerId", reader)
        16 -> unitAddressState = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("unitAddressState", "UnitAddressState", reader)
        17 -> unitAddressCountry = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("unitAddressCountry", "UnitAddressCountry", reader)
        else -> reader.skipName().also { reader.skipValue() }
      }
    }
    // endObject needs the loop to have consumed every member, including unknown ones that were
    // skipped.
    reader.endObject()
    // 0xfffff78e has every bit set except bits 0, 4, 5, 6 and 11, so the test holds only when all
    // five defaulted keys appeared. For example, JSON without CustomerToken leaves bit 4 set,
    // mask0 becomes 0xfffff79e, and the reflective branch runs.
    if (mask0 == 0xfffff78e.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CustomerPermissionItem(
          customerId = customerId!!,
          unitDescription = unitDescription ?: throw Util.missingProperty("unitDescription",
              "UnitDescription", reader),
          zoneInfoTimeZone = zoneInfoTimeZone ?: throw Util.missingProperty("zoneInfoTimeZone",
              "UnitTimeZone", reader),
          permissions = permissions ?: throw Util.missingProperty("permissions", "PermissionItems",
              reader),
          customerToken = customerToken,
          distanceUnit = distanceUnit!!,
          permissionsLoaded = permissionsLoaded!!,
          isCommercial = isCommercial ?: throw Util.missingProperty("isCommercial",
              "IsCommercial",reader),
          isAccountSuspended = isAccountSuspended ?: throw Util.missingProperty("isAccountSuspended",
              "IsAccountSuspended", reader),
          customData = customData ?: throw Util.missingProperty("customData",
              "CustomData", reader),
          apiAvailabilityRaw = apiAvailabilityRaw ?: throw Util.missingProperty("apiAvailabilityRaw",
              "ApiAvailabilityEndpoint", reader),
          availableEndpoints = availableEndpoints as TeldeZoAvailableEndpointObject,
          allowAnalyticsTracking = isAllowAnalyticsTracking ?: throw Util.missingProperty("allowAnalyticsTracking", "AllowAnalyticsTracking", reader),
          pendoVisitorId = pendoVisitorId ?: throw Util.missingProperty("pendoVisitorId", "PendoVisitorId", reader),
          pendoAccountId = pendoAccountId ?: throw Util.missingProperty("pendoAccountId", "PendoAccountId", reader),
          pendoCustomerId = pendoCustomerId ?: throw Util.missingProperty("pendoCustomerId", "PendoCustomerId", reader),
          unitAddressState = unitAddressState ?: throw Util.missingProperty("unitAddressState", "UnitAddressState", reader),
          unitAddressCountry = unitAddressCountry ?: throw Util.missingProperty("unitAddressCountry", "UnitAddressCountry", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = cachedConstructor
          ?: CustomerPermissionItem::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            TeldeZoAvailableEndpointObject::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,  // PendoVisitorId
            String::class.java,  // PendoAccountId
            String::class.java,  // PendoCustomerId
            String::class.java,  // UnitAddressState
            String::class.java,  // UnitAddressCountry
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { cachedConstructor = it }

      // The lookup signature lists the eighteen declared parameter types, then Int for the mask
      // and the marker type, and the arguments follow that same order, ending with mask0 and null
      // for the marker. Required fields are still checked for absence here. Defaulted fields are
      // passed as read or with their initial values, and the constructor replaces them wherever
      // their bit is still set; availableEndpoints is null here only when its key was absent.
      return localConstructor.newInstance(
        customerId,
        unitDescription ?: throw Util.missingProperty("unitDescription", "UnitDescription", reader),
        zoneInfoTimeZone ?: throw Util.missingProperty("zoneInfoTimeZone", "UnitTimeZone", reader),
        permissions ?: throw Util.missingProperty("permissions", "PermissionItems", reader),
        customerToken,
        distanceUnit,
        permissionsLoaded,
        isCommercial ?: throw Util.missingProperty("isCommercial", "IsCommercial", reader),
        isAccountSuspended ?: throw Util.missingProperty("isAccountSuspended", "IsAccountSuspended", reader),
        customData ?: throw Util.missingProperty("customData", "CustomData", reader),
        apiAvailabilityRaw ?: throw Util.missingProperty("apiAvailabilityRaw", "ApiAvailabilityEndpoint", reader),
        availableEndpoints,
        isAllowAnalyticsTracking ?: throw Util.missingProperty("allowAnalyticsTracking", "AllowAnalyticsTracking", reader),
        pendoVisitorId ?: throw Util.missingProperty("pendoVisitorId", "PendoVisitorId", reader),
        pendoAccountId ?: throw Util.missingProperty("pendoAccountId", "PendoAccountId", reader),
        pendoCustomerId ?: throw Util.missingProperty("pendoCustomerId", "PendoCustomerId", reader),
        unitAddressState ?: throw Util.missingProperty("unitAddressState", "UnitAddressState", reader),
        unitAddressCountry ?: throw Util.missingProperty("unitAddressCountry", "UnitAddressCountry", reader),
        mask0,
        null
      )
    }
  }

  /**
   * A null value throws instead of being written as a JSON null. Otherwise all eighteen keys are
   * written under the same names and in the same order as in options.
   */
  override fun toJson(writer: JsonWriter, value: CustomerPermissionItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("CustomerId")
    intAdapter.toJson(writer, value.customerId)
    writer.name("UnitDescription")
    stringAdapter.toJson(writer, value.unitDescription)
    writer.name("UnitTimeZone")
    stringAdapter.toJson(writer, value.zoneInfoTimeZone)
    writer.name("PermissionItems")
    permissionItemsAdapter.toJson(writer, value.permissions)
    writer.name("CustomerToken")
    customerTokenAdapter.toJson(writer, value.customerToken)
    writer.name("DistanceUnit")
    intAdapter.toJson(writer, value.distanceUnit)
    writer.name("PermissionsLoaded")
    booleanAdapter.toJson(writer, value.permissionsLoaded)
    writer.name("IsCommercial")
    booleanAdapter.toJson(writer, value.isCommercial)
    writer.name("IsAccountSuspended")
    booleanAdapter.toJson(writer, value.isAccountSuspended)
    writer.name("CustomData")
    customDataListAdapter.toJson(writer, value.customData)
    writer.name("ApiAvailabilityEndpoint")
    // ApiAvailabilityEndpoint is written from apiAvailabilityRaw, the same field fromJson fills
    // from that key.
    intAdapter.toJson(writer, value.apiAvailabilityRaw)
    writer.name("SelectedCustomerApiAvailableEndpoints")
    availableEndpointsAdapter.toJson(writer, value.availableEndpoints)
    writer.name("AllowAnalyticsTracking")
    booleanAdapter.toJson(writer, value.allowAnalyticsTracking)
    writer.name("PendoVisitorId")
    stringAdapter.toJson(writer, value.pendoVisitorId)
    writer.name("PendoAccountId")
    stringAdapter.toJson(writer, value.pendoAccountId)
    writer.name("PendoCustomerId")
    stringAdapter.toJson(writer, value.pendoCustomerId)
    writer.name("UnitAddressState")
    stringAdapter.toJson(writer, value.unitAddressState)
    writer.name("UnitAddressCountry")
    stringAdapter.toJson(writer, value.unitAddressCountry)
    writer.endObject()
  }

  /**
   * The capacity of 44 is exactly the result length: 21 characters for the prefix, 22 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String {
    return StringBuilder(44)
        .append("GeneratedJsonAdapter(")
        .append("CustomerPermissionItem")
        .append(')')
        .toString()
  }
}
