/*
 * Converts CustomerPermissionItem to and from a JSON object whose keys are capitalized names such
 * as CustomerId and PermissionItems. fromJson matches each key against the options table and
 * decodes its value with one of the typed delegate adapters built once in the constructor. While
 * it reads, it records in a bit mask which defaulted properties it has seen. After the object
 * ends, it calls the plain constructor when every defaulted property was present; otherwise it
 * calls a constructor found by reflection that takes the mask and fills in defaults. toJson writes
 * all eleven keys in a fixed order using the same delegates.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoAvailableEndpointObject
import com.lorvirio.alarmmobile.android.feature.optional.apptentive.businessobject.CustomData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class CustomerPermissionItemJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerPermissionItem>() {
    /**
     * The position of each name here is the index selectName returns, and each index is a when
     * branch in fromJson, so inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "CustomerId",
            "UnitDescription",
            "UnitTimeZone",
            "PermissionItems",
            "CustomerToken",
            "DistanceUnit",
            "PermissionsLoaded",
            "IsCommercial",
            "CustomData",
            "ApiAvailableEndpointsLoaded",
            "SelectedCustomerApiAvailableEndpoints",
        )

    /**
     * Shared by CustomerId and DistanceUnit, and the read of each is followed by its own null
     * check.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "customerId")

    /**
     * Also decodes UnitTimeZone; after each read, fromJson turns a null result into
     * unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "unitDescription")

    private val listOfPermissionItemAdapter: JsonAdapter<List<PermissionItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PermissionItem::class.java,
            ),
            emptySet(),
            "permissions",
        )

    /**
     * Only CustomerToken uses this adapter, so it is the one key whose JSON null is kept rather
     * than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customerToken")

    /**
     * Shared by PermissionsLoaded, IsCommercial and ApiAvailableEndpointsLoaded.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "permissionsLoaded")

    private val listOfCustomDataAdapter: JsonAdapter<List<CustomData>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CustomData::class.java,
            ),
            emptySet(),
            "customData",
        )

    private val teldeZoAvailableEndpointObjectAdapter: JsonAdapter<TeldeZoAvailableEndpointObject> =
        moshi.adapter(TeldeZoAvailableEndpointObject::class.java, emptySet(), "availableEndpoints")

    /**
     * Caches the defaults constructor after its first lookup so later objects with missing keys
     * skip the reflective search; volatile makes a stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerPermissionItem>? = null

    /**
     * 44 is the initial builder capacity, matching the 44 characters of
     * GeneratedJsonAdapter(CustomerPermissionItem).
     */
    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(").append("CustomerPermissionItem").append(')') }

    /**
     * Unknown keys are skipped and a repeated key overwrites the earlier value. Properties with no
     * mask bit (UnitDescription, UnitTimeZone, PermissionItems, IsCommercial, CustomData,
     * ApiAvailableEndpointsLoaded) throw missingProperty only after the whole object has been
     * read.
     */
    override fun fromJson(reader: JsonReader): CustomerPermissionItem {
        var permissions: List<PermissionItem>? = null

        var customerToken: String? = null

        var customData: List<CustomData>? = null

        var availableEndpoints: TeldeZoAvailableEndpointObject? = null

        var unitDescription: String? = null

        var isCommercial: Boolean? = null

        var zoneInfoTimeZone: String? = null

        // When a key is absent, these starting values reach the defaults constructor with their
        // mask bit still set, so the constructor uses the property's own default instead of them.
        var customerId: Int? = 0

        var distanceUnit: Int? = 0

        var permissionsLoaded: Boolean? = false

        var apiAvailableEndpointsLoaded: Boolean? = null

        // Each cleared bit marks a property with a default value that was present in the JSON
        var mask0 = -1
        // The reader fails here if the next token does not start an object.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customerId = intAdapter.fromJson(reader)
                    if (customerId == null) {
                        throw Util.unexpectedNull(
                            "customerId",
                            "CustomerId",
                            reader,
                        )
                    }

                    // Each cleared bit is 1 shifted by the option index: CustomerId 0x1,
                    // CustomerToken 0x10, DistanceUnit 0x20, PermissionsLoaded 0x40 and
                    // SelectedCustomerApiAvailableEndpoints 0x400.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    unitDescription = stringAdapter.fromJson(reader)
                    if (unitDescription == null) {
                        throw Util.unexpectedNull(
                            "unitDescription",
                            "UnitDescription",
                            reader,
                        )
                    }
                }

                2 -> {
                    zoneInfoTimeZone = stringAdapter.fromJson(reader)
                    if (zoneInfoTimeZone == null) {
                        throw Util.unexpectedNull(
                            "zoneInfoTimeZone",
                            "UnitTimeZone",
                            reader,
                        )
                    }
                }

                3 -> {
                    permissions = listOfPermissionItemAdapter.fromJson(reader)
                    if (permissions == null) {
                        throw Util.unexpectedNull(
                            "permissions",
                            "PermissionItems",
                            reader,
                        )
                    }
                }

                4 -> {
                    // No null check: a JSON null is stored and still counts as present, clearing
                    // bit 4.
                    customerToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    distanceUnit = intAdapter.fromJson(reader)
                    if (distanceUnit == null) {
                        throw Util.unexpectedNull(
                            "distanceUnit",
                            "DistanceUnit",
                            reader,
                        )
                    }

                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    permissionsLoaded = booleanAdapter.fromJson(reader)
                    if (permissionsLoaded == null) {
                        throw Util.unexpectedNull(
                            "permissionsLoaded",
                            "PermissionsLoaded",
                            reader,
                        )
                    }

                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    isCommercial = booleanAdapter.fromJson(reader)
                    if (isCommercial == null) {
                        throw Util.unexpectedNull(
                            "isCommercial",
                            "IsCommercial",
                            reader,
                        )
                    }
                }

                8 -> {
                    customData = listOfCustomDataAdapter.fromJson(reader)
                    if (customData == null) {
                        throw Util.unexpectedNull(
                            "customData",
                            "CustomData",
                            reader,
                        )
                    }
                }

                9 -> {
                    apiAvailableEndpointsLoaded = booleanAdapter.fromJson(reader)
                    if (apiAvailableEndpointsLoaded == null) {
                        throw Util.unexpectedNull(
                            "apiAvailableEndpointsLoaded",
                            "ApiAvailableEndpointsLoaded",
                            reader,
                        )
                    }
                }

                10 -> {
                    // A present endpoint object, once null-checked, clears 0x400 below, which lets
                    // the primary path use availableEndpoints!! without failing.
                    availableEndpoints = teldeZoAvailableEndpointObjectAdapter.fromJson(reader)
                    if (availableEndpoints == null) {
                        throw Util.unexpectedNull(
                            "availableEndpoints",
                            "SelectedCustomerApiAvailableEndpoints",
                            reader,
                        )
                    }

                    mask0 = mask0 and 0x400.inv()
                }

                -1 -> {
                    // Index -1 means the name is not in options; consuming both the name and its
                    // value keeps the loop aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0x1, 0x10, 0x20, 0x40 and 0x400 cleared is -1 - 1137 = -1138. If only
        // DistanceUnit is absent, bit 0x20 stays set and mask0 is -1106, so the else branch runs.
        if (mask0 == -1138) {
            // All properties with defaults were present, so the primary constructor can be used
            return CustomerPermissionItem(
                customerId = customerId!!,
                unitDescription = unitDescription ?: throw Util.missingProperty(
                    "unitDescription",
                    "UnitDescription",
                    reader,
                ),
                zoneInfoTimeZone = zoneInfoTimeZone ?: throw Util.missingProperty(
                    "zoneInfoTimeZone",
                    "UnitTimeZone",
                    reader,
                ),
                permissions = permissions ?: throw Util.missingProperty(
                    "permissions",
                    "PermissionItems",
                    reader,
                ),
                customerToken = customerToken,
                distanceUnit = distanceUnit!!,
                permissionsLoaded = permissionsLoaded!!,
                isCommercial = isCommercial ?: throw Util.missingProperty(
                    "isCommercial",
                    "IsCommercial",
                    reader,
                ),
                customData = customData ?: throw Util.missingProperty(
                    "customData",
                    "CustomData",
                    reader,
                ),
                apiAvailableEndpointsLoaded = apiAvailableEndpointsLoaded ?: throw Util.missingProperty(
                    "apiAvailableEndpointsLoaded",
                    "ApiAvailableEndpointsLoaded",
                    reader,
                ),
                availableEndpoints = availableEndpoints!!,
            )
        } else {
            // Lists the primary constructor's eleven parameter types, then the Int mask and the
            // marker type that end Kotlin's synthetic defaults constructor. Any change to property
            // types or order in CustomerPermissionItem must be matched here.
            val localConstructor: Constructor<CustomerPermissionItem> =
                this.constructorRef
                    ?: CustomerPermissionItem::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        List::class.java,
                        Boolean::class.javaPrimitiveType,
                        TeldeZoAvailableEndpointObject::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // mask0 is passed as the Int after the eleven values and null fills the marker slot.
            // availableEndpoints may still be null here; its set 0x400 bit makes the constructor
            // use its default.
            return localConstructor.newInstance(
                customerId,
                unitDescription ?: throw Util.missingProperty("unitDescription", "UnitDescription", reader),
                zoneInfoTimeZone ?: throw Util.missingProperty("zoneInfoTimeZone", "UnitTimeZone", reader),
                permissions ?: throw Util.missingProperty("permissions", "PermissionItems", reader),
                customerToken,
                distanceUnit,
                permissionsLoaded,
                isCommercial ?: throw Util.missingProperty("isCommercial", "IsCommercial", reader),
                customData ?: throw Util.missingProperty("customData", "CustomData", reader),
                apiAvailableEndpointsLoaded ?: throw Util.missingProperty(
                    "apiAvailableEndpointsLoaded",
                    "ApiAvailableEndpointsLoaded",
                    reader,
                ),
                availableEndpoints,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every key on each call, including CustomerToken through the nullable adapter, so the
     * output carries the same eleven names fromJson reads.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: CustomerPermissionItem?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CustomerId")
        intAdapter.toJson(writer, value_.customerId)
        writer.name("UnitDescription")
        stringAdapter.toJson(writer, value_.unitDescription)
        writer.name("UnitTimeZone")
        stringAdapter.toJson(writer, value_.zoneInfoTimeZone)
        writer.name("PermissionItems")
        listOfPermissionItemAdapter.toJson(writer, value_.permissions)
        writer.name("CustomerToken")
        nullableStringAdapter.toJson(writer, value_.customerToken)
        writer.name("DistanceUnit")
        intAdapter.toJson(writer, value_.distanceUnit)
        writer.name("PermissionsLoaded")
        booleanAdapter.toJson(writer, value_.permissionsLoaded)
        writer.name("IsCommercial")
        booleanAdapter.toJson(writer, value_.isCommercial)
        writer.name("CustomData")
        listOfCustomDataAdapter.toJson(writer, value_.customData)
        writer.name("ApiAvailableEndpointsLoaded")
        booleanAdapter.toJson(writer, value_.apiAvailableEndpointsLoaded)
        writer.name("SelectedCustomerApiAvailableEndpoints")
        teldeZoAvailableEndpointObjectAdapter.toJson(writer, value_.availableEndpoints)
        writer.endObject()
    }
}
