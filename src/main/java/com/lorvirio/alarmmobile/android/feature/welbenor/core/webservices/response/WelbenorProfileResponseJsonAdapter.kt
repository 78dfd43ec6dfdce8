/*
 * Turns a JSON object into a WelbenorProfileResponse and back, matching ten fixed keys to the ten
 * constructor properties. fromJson walks the object once and decodes each known key with one of
 * three shared delegate adapters. It rejects JSON nulls and records in a bitmask which properties
 * were seen. When all ten arrive it calls the primary constructor; otherwise it hands the mask to
 * the Kotlin defaults constructor, which is looked up by reflection and cached in constructorRef.
 * toJson writes every property back under the same keys.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes WelbenorProfileResponse; each JSON key is the property name, unchanged.
 */
class WelbenorProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelbenorProfileResponse>() {
    /**
     * The key order fixes the indexes that selectName returns, so 0 is phoneNumber and 9 is
     * emergencyContacts, and -1 means a key not in this table. Reordering this list without
     * reordering the when branches in fromJson would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "loginId",
        "status", "firstName", "lastName", "pin", "deviceUid", "phoneNumberInternationalFormat",
        "phoneNumberCountryId", "emergencyContacts")

    /**
     * One String adapter serves all six String properties, just as intAdapter below serves all
     * three Int properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "phoneNumber")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "loginId")

    /**
     * Decodes the JSON array element by element, using whatever adapter the Moshi instance
     * supplies for WelbenorEmergencyContact.
     */
    private val emergencyContactsAdapter: JsonAdapter<List<WelbenorEmergencyContact>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WelbenorEmergencyContact::class.java),
            emptySet(), "emergencyContacts")

    @Volatile
    private var constructorRef: Constructor<WelbenorProfileResponse>? = null

    override fun fromJson(reader: JsonReader): WelbenorProfileResponse {
        var phoneNumber: String? = null
        // Int slots start at 0 rather than null because the defaults constructor takes primitive
        // ints and cannot be passed a null. When the key is absent, the mask bit makes the
        // constructor use the declared default instead of this 0.
        var loginId: Int? = 0
        var status: Int? = 0
        var firstName: String? = null
        var lastName: String? = null
        var pin: String? = null
        var deviceUid: String? = null
        var phoneNumberInternationalFormat: String? = null
        var phoneNumberCountryId: Int? = 0
        var emergencyContacts: List<WelbenorEmergencyContact>? = null
        // All 32 bits start set. Bit i (0 to 9, in options order) stays set while property i is
        // missing, and each decoded key clears its own bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, including nested objects, are skipped rather
                    // than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        // A JSON null for any known key is an error: a JsonDataException naming
                        // the property, the key and the reader's path.
                        throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    }
                    // Clears bit 0, and the later branches clear bits 1 through 9 the same way. A
                    // repeated key overwrites the earlier value and clears the same bit again.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    loginId = intAdapter.fromJson(reader)
                    if (loginId == null) {
                        throw Util.unexpectedNull("loginId", "loginId", reader)
                    }
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    pin = stringAdapter.fromJson(reader)
                    if (pin == null) {
                        throw Util.unexpectedNull("pin", "pin", reader)
                    }
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    deviceUid = stringAdapter.fromJson(reader)
                    if (deviceUid == null) {
                        throw Util.unexpectedNull("deviceUid", "deviceUid", reader)
                    }
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    phoneNumberInternationalFormat = stringAdapter.fromJson(reader)
                    if (phoneNumberInternationalFormat == null) {
                        throw Util.unexpectedNull("phoneNumberInternationalFormat",
                            "phoneNumberInternationalFormat", reader)
                    }
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    phoneNumberCountryId = intAdapter.fromJson(reader)
                    if (phoneNumberCountryId == null) {
                        throw Util.unexpectedNull("phoneNumberCountryId", "phoneNumberCountryId",
                            reader)
                    }
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    emergencyContacts = emergencyContactsAdapter.fromJson(reader)
                    if (emergencyContacts == null) {
                        throw Util.unexpectedNull("emergencyContacts", "emergencyContacts", reader)
                    }
                    mask = mask and 0xFFFFFDFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFC00 is all ones except the low ten bits, and those bits are all zero only when
        // every key was decoded. Example: JSON without pin leaves bit 5 set, so the mask is
        // 0xFFFFFC20 and the reflective path runs.
        if (mask == 0xFFFFFC00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WelbenorProfileResponse(
                phoneNumber = phoneNumber as String,
                loginId = loginId as Int,
                status = status as Int,
                firstName = firstName as String,
                lastName = lastName as String,
                pin = pin as String,
                deviceUid = deviceUid as String,
                phoneNumberInternationalFormat = phoneNumberInternationalFormat as String,
                phoneNumberCountryId = phoneNumberCountryId as Int,
                emergencyContacts = emergencyContacts as List<WelbenorEmergencyContact>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WelbenorProfileResponse> = this.constructorRef ?:
                    WelbenorProfileResponse::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing mask tells the defaults constructor which parameters to replace with
            // their declared defaults, and the final null fills the marker parameter. Missing
            // String and List slots arrive here as null.
            return localConstructor.newInstance(
                phoneNumber,
                loginId,
                status,
                firstName,
                lastName,
                pin,
                deviceUid,
                phoneNumberInternationalFormat,
                phoneNumberCountryId,
                emergencyContacts,
                mask,
                null
            )
        }
    }

    /**
     * Always emits all ten keys in options order. A value that was read through the defaults path
     * is therefore written back with its defaulted values filled in.
     */
    override fun toJson(writer: JsonWriter, value_: WelbenorProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("loginId")
        intAdapter.toJson(writer, value_.loginId)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.name("deviceUid")
        stringAdapter.toJson(writer, value_.deviceUid)
        writer.name("phoneNumberInternationalFormat")
        stringAdapter.toJson(writer, value_.phoneNumberInternationalFormat)
        writer.name("phoneNumberCountryId")
        intAdapter.toJson(writer, value_.phoneNumberCountryId)
        writer.name("emergencyContacts")
        emergencyContactsAdapter.toJson(writer, value_.emergencyContacts)
        writer.endObject()
    }

    /**
     * 46 is only the builder's initial capacity; the resulting text is the same whatever the
     * capacity.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("WelbenorProfileResponse").append(')')
    }
}
