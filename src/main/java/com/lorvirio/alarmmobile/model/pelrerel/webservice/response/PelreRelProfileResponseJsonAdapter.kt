/*
 * Converts PelreRelProfileResponse to and from JSON with Moshi. fromJson walks the object once,
 * stores each recognised key in a local, and clears that key's bit in an int mask. After the
 * object closes, the mask decides between the plain constructor and a reflectively found
 * constructor that fills in defaults, which is cached in constructorRef. toJson writes every
 * property back under its JSON key, so its output always holds all eleven keys. The three delegate
 * adapters are built once, from the Moshi instance given to the constructor.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/**
 * Reads and writes PelreRelProfileResponse. Each of the eleven keys may be absent, but a key
 * that is present must not hold JSON null.
 */
class PelreRelProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PelreRelProfileResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson and their mask bits depend on this order: index n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "loginId",
            "status", "firstName", "lastName", "pin", "deviceUid",
            "phoneNumberInternationalFormat", "phoneNumberCountryId", "emergencyContacts",
            "checkinSnoozeDuration")

    /**
     * One String adapter serves all six string keys, although it is requested with the phoneNumber
     * name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "phoneNumber")

    /**
     * Likewise, one Int adapter serves all four int keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "loginId")

    /**
     * The adapter is requested with a parameterized type, because List::class.java alone would
     * lose the PelreRelEmergencyContact element type.
     */
    private val emergencyContactsAdapter: JsonAdapter<List<PelreRelEmergencyContact>> = moshi.adapter(Types.newParameterizedType(List::class.java, PelreRelEmergencyContact::class.java),
            emptySet(), "emergencyContacts")

    override fun fromJson(reader: JsonReader): PelreRelProfileResponse {
        reader.beginObject()

        // The mask starts with all bits set, and reading key n clears bit n, so a bit that is
        // still set among the low eleven means the key was absent and the class default must be
        // used. A duplicate key overwrites the local and clears the same bit again.
        var mask = -1
        var phoneNumber: String? = null
        // The int locals start at 0 rather than null because the reflective constructor takes
        // primitive ints and newInstance cannot unbox null. For an absent key this 0 is ignored,
        // since the set mask bit tells the constructor to use the default.
        var status: Int? = 0
        var loginId: Int? = 0
        var firstName: String? = null
        var lastName: String? = null
        var pin: String? = null
        var deviceUid: String? = null
        var emergencyContacts: List<PelreRelEmergencyContact>? = null
        var phoneNumberInternationalFormat: String? = null
        var phoneNumberCountryId: Int? = 0
        var checkInSnoozeDuration: Int? = 0

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // phoneNumber
                    // A present key holding JSON null throws here instead of falling back to the
                    // default.
                    phoneNumber = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    mask = mask and 0x0001.inv()
                }

                1 -> { // loginId
                    loginId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("loginId", "loginId", reader)
                    mask = mask and 0x0002.inv()
                }

                2 -> { // status
                    status = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                    mask = mask and 0x0004.inv()
                }

                3 -> { // firstName
                    firstName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("firstName", "firstName", reader)
                    mask = mask and 0x0008.inv()
                }

                4 -> { // lastName
                    lastName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("lastName", "lastName", reader)
                    mask = mask and 0x0010.inv()
                }

                5 -> { // pin
                    pin = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("pin", "pin", reader)
                    mask = mask and 0x0020.inv()
                }

                6 -> { // deviceUid
                    deviceUid = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deviceUid", "deviceUid", reader)
                    mask = mask and 0x0040.inv()
                }

                7 -> { // phoneNumberInternationalFormat
                    phoneNumberInternationalFormat = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("phoneNumberInternationalFormat", "phoneNumberInternationalFormat", reader)
                    mask = mask and 0x0080.inv()
                }

                8 -> { // phoneNumberCountryId
                    phoneNumberCountryId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("phoneNumberCountryId", "phoneNumberCountryId", reader)
                    mask = mask and 0x0100.inv()
                }

                9 -> { // emergencyContacts
                    emergencyContacts = emergencyContactsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("emergencyContacts", "emergencyContacts", reader)
                    mask = mask and 0x0200.inv()
                }

                10 -> { // checkinSnoozeDuration
                    // The error names the Kotlin property checkInSnoozeDuration first and the JSON
                    // key checkinSnoozeDuration second, and the two differ in case.
                    checkInSnoozeDuration = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("checkInSnoozeDuration", "checkinSnoozeDuration", reader)
                    mask = mask and 0x0400.inv()
                }

                -1 -> {
                    // unknown name, skip it
                    reader.skipName()
                    // Unknown keys are skipped, name first and then value, so extra fields in the
                    // response do not stop parsing.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // all eleven properties were read, so no defaults are needed
        return if (mask == -2048) {
            PelreRelProfileResponse(phoneNumber!!, loginId!!, status!!, firstName!!,
                    lastName!!, pin!!, deviceUid!!, phoneNumberInternationalFormat!!,
                    phoneNumberCountryId!!, emergencyContacts!!, checkInSnoozeDuration!!)
        } else {
            (constructorRef ?: PelreRelProfileResponse::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.java, Int::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, List::class.java, Int::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(
                    phoneNumber, loginId, status, firstName, lastName, pin, deviceUid, phoneNumberInternationalFormat, phoneNumberCountryId, emergencyContacts, checkInSnoozeDuration, mask, null)
        }
    }

    /**
     * Null is rejected with a NullPointerException, so callers that need null output must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PelreRelProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in declaration order, and every property is written even when it holds
        // its default, so reading this output back with fromJson takes the all-keys constructor
        // path.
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
        writer.name("checkinSnoozeDuration")
        intAdapter.toJson(writer, value_.checkInSnoozeDuration)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<PelreRelProfileResponse>? = null

    /**
     * Returns GeneratedJsonAdapter(PelreRelProfileResponse) for debugging output.
     */
    override fun toString(): String {
        return StringBuilder(49).append("GeneratedJsonAdapter(").append("PelreRelProfileResponse").append(')').toString()
    }

}
