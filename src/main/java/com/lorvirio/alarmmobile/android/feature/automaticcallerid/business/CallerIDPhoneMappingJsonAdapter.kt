/*
 * Converts CallerIDPhoneMapping to and from a JSON object with the keys PhoneNumber, CallerId and
 * CustomerId. Reading walks the object once and records in a bit mask which keys arrived. It then
 * builds the object either directly or through Kotlin's default-argument constructor, so absent
 * keys get their declared defaults. Writing always emits all three keys.
 */
package com.lorvirio.alarmmobile.android.feature.automaticcallerid.business

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CallerIDPhoneMappingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CallerIDPhoneMapping>() {
    /**
     * The indexes 0, 1 and 2 that selectName returns follow this order and pick the branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PhoneNumber", "CallerId",
        "CustomerId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    /**
     * The reflective lookup is done once and then reused, and Volatile makes a cached value
     * visible to other threads.
     */
    @Volatile
    private var constructorCache: Constructor<CallerIDPhoneMapping>? = null

    override fun fromJson(reader: JsonReader): CallerIDPhoneMapping {
        var phoneNumber: String? = null
        var callerID: String? = null
        var customerID: String? = null
        // Every bit starts set, and bits 0, 1 and 2 are cleared as PhoneNumber, CallerId and
        // CustomerId are read, so a bit still set marks a field to default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws; only an absent key falls back to the default.
                    // If a key is repeated, the later value overwrites the earlier one.
                    if (phoneNumber == null) {
                        throw Util.missingProperty("phoneNumber", "PhoneNumber", reader)
                    }

                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    callerID = stringAdapter.fromJson(reader)
                    if (callerID == null) {
                        throw Util.missingProperty("callerID", "CallerId", reader)
                    }

                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    customerID = stringAdapter.fromJson(reader)
                    if (customerID == null) {
                        throw Util.missingProperty("customerID", "CustomerId", reader)
                    }

                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its three low bits cleared, which means every key was present.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters present
            return CallerIDPhoneMapping(
                phoneNumber = phoneNumber as String,
                callerID = callerID as String,
                customerID = customerID as String,
            )
        } else {
            // For example, reading only PhoneNumber leaves the mask at 0xfffffffe, so bits 1 and 2
            // tell the constructor to use the empty-string defaults for callerID and customerID.
            // The trailing null fills the marker parameter.
            val localConstructor = constructorCache ?:
                CallerIDPhoneMapping::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }

            // Use defaults if parameters are missing
            return localConstructor.newInstance(
                phoneNumber,
                callerID,
                customerID,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws, so callers that want null output must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CallerIDPhoneMapping?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PhoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("CallerId")
        stringAdapter.toJson(writer, value_.callerID)
        writer.name("CustomerId")
        stringAdapter.toJson(writer, value_.customerID)
        writer.endObject()
    }

    /**
     * 42 is the exact length of "GeneratedJsonAdapter(CallerIDPhoneMapping)".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CallerIDPhoneMapping").append(')')
    }
}
