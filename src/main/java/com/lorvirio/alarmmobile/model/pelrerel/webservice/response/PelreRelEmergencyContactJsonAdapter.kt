/*
 * Converts PelreRelEmergencyContact to and from JSON with Moshi. fromJson reads keys in any order,
 * skips unknown ones, and clears one mask bit for each parameter it reads. Every parameter has a
 * class default, so an absent key never fails and takes its default instead. A fully populated
 * object goes through the primary constructor, and anything else goes through a cached reflective
 * defaults constructor. toJson writes all six keys in a fixed order.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PelreRelEmergencyContactJsonAdapter(moshi: Moshi) :
    JsonAdapter<PelreRelEmergencyContact>() {
    /**
     * Each key's index here is both its when branch in fromJson and the mask bit it clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "name", "number", "phoneNumberInternationalFormat", "phoneNumberCountryId",
            "isPrimary"
        )
    /**
     * Uses the boxed Int type so that id can be read and written as null, unlike
     * phoneNumberCountryId, which goes through intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "phoneNumberCountryId")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPrimary")
    @Volatile
    private var constructorRef: Constructor<PelreRelEmergencyContact>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PelreRelEmergencyContact").append(')')
    }

    override fun fromJson(reader: JsonReader): PelreRelEmergencyContact {
        var id: Int? = null
        var name: String? = null
        var phoneNumber: String? = null
        var phoneNumberInternationalFormat: String? = null
        // These starting values differ from the class defaults of -1 and true. They reach the
        // constructor unchanged only while their bit is still set, and there the default replaces
        // them.
        var phoneNumberCountryId: Int? = 0
        var isPrimary: Boolean? = false
        // A cleared bit marks a defaulted constructor parameter that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted for id and still clears bit 0, so the result holds
                    // null as read.
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    // The remaining keys reject an explicit null with unexpectedNull, even though
                    // leaving them out entirely is allowed.
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "number", reader)
                    }
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    phoneNumberInternationalFormat = stringAdapter.fromJson(reader)
                    if (phoneNumberInternationalFormat == null) {
                        throw Util.unexpectedNull(
                            "phoneNumberInternationalFormat",
                            "phoneNumberInternationalFormat",
                            reader
                        )
                    }
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    phoneNumberCountryId = intAdapter.fromJson(reader)
                    if (phoneNumberCountryId == null) {
                        throw Util.unexpectedNull(
                            "phoneNumberCountryId", "phoneNumberCountryId", reader
                        )
                    }
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    isPrimary = booleanAdapter.fromJson(reader)
                    if (isPrimary == null) {
                        throw Util.unexpectedNull("isPrimary", "isPrimary", reader)
                    }
                    mask = mask and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present, so the primary constructor can be used
        if (mask == -64) {
            // The casts hold because reaching this branch means each cast value was read and
            // checked for null.
            @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
            return PelreRelEmergencyContact(
                id, name as String, phoneNumber as String,
                phoneNumberInternationalFormat as String,
                phoneNumberCountryId as Int, isPrimary as Boolean
            )
        } else {
            // The parameter types must match the data class exactly, with a boxed Int for the
            // nullable id, a trailing Int mask and the marker, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<PelreRelEmergencyContact> =
                this.constructorRef
                    ?: PelreRelEmergencyContact::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.java,
                        Boolean::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Set mask bits make the constructor replace the matching arguments with the class
            // defaults, and the final null fills the marker parameter.
            return localConstructor.newInstance(
                id, name, phoneNumber, phoneNumberInternationalFormat, phoneNumberCountryId,
                isPrimary, mask, null
            )
        }
    }

    /**
     * Writes all six keys in options order whatever the values, handing a null id to the writer as
     * a null value.
     */
    override fun toJson(writer: JsonWriter, value: PelreRelEmergencyContact?) {
        // A null value is rejected; callers that need null output wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("number")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("phoneNumberInternationalFormat")
        stringAdapter.toJson(writer, value.phoneNumberInternationalFormat)
        writer.name("phoneNumberCountryId")
        intAdapter.toJson(writer, value.phoneNumberCountryId)
        writer.name("isPrimary")
        booleanAdapter.toJson(writer, value.isPrimary)
        writer.endObject()
    }
}
