/*
 * Converts a check-in response between JSON and PelreRelCheckInResponse using Moshi. fromJson
 * walks the object key by key and matches each name against options. It reads each value through
 * one of three delegate adapters and records in a bit mask which defaulted parameters appeared.
 * The mask then chooses between the primary constructor and a reflectively found defaults
 * constructor, which is cached in constructorRef. toJson writes all six properties back in a fixed
 * key order.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes PelreRelCheckInResponse under the keys in options. Only description and
 * status may be absent. Every other key is required and throws missingProperty when missing.
 */
internal class PelreRelCheckInResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PelreRelCheckInResponse>() {
    /**
     * The key order fixes the indices selectName returns, and the when branches in fromJson depend
     * on them. The first key is spelled checkinId while the property is checkInId, which is why
     * error calls pass both names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "checkinId", "description", "status", "includeEmergencyContacts", "scheduledDateTime",
            "responseDueBy"
        )

    /**
     * The third argument only names the field in error messages; this one Int adapter serves both
     * checkInId and status.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "checkInId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "includeEmergencyContacts")

    @Volatile
    private var constructorRef: Constructor<PelreRelCheckInResponse>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PelreRelCheckInResponse").append(')')
    }

    /**
     * Each local is filled as its key is read, and a key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PelreRelCheckInResponse {
        var checkInId: Int? = null
        var description: String? = null
        var status: Int? = 0
        var emergencyContacts: Boolean? = null
        var scheduledTime: String? = null
        var dueTime: String? = null
        // A cleared bit marks a defaulted constructor parameter that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays in
                    // step with the object.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required key fails at once with unexpectedNull, unlike an
                    // absent key, which fails only after the loop with missingProperty.
                    checkInId = intAdapter.fromJson(reader)
                    if (checkInId == null) {
                        throw Util.unexpectedNull("checkInId", "checkinId", reader)
                    }
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                    // Bit 1 is description's parameter index; clearing it tells the defaults
                    // constructor that the value was supplied.
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    // Bit 2 matches status's parameter index in the same way.
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    emergencyContacts = booleanAdapter.fromJson(reader)
                    if (emergencyContacts == null) {
                        throw Util.unexpectedNull(
                            "includeEmergencyContacts", "includeEmergencyContacts", reader
                        )
                    }
                }
                4 -> scheduledTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "scheduledDateTime", "scheduledDateTime", reader
                    )
                5 -> dueTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("responseDueBy", "responseDueBy", reader)
            }
        }
        reader.endObject()
        // All defaulted parameters were present, so the primary constructor can be used
        if (mask == -7) {
            // Both casts hold here because each of those two values was read and checked for null
            // before its bit was cleared.
            @Suppress("UNCHECKED_CAST")
            return PelreRelCheckInResponse(
                checkInId ?: throw Util.missingProperty("checkInId", "checkinId", reader),
                description as String,
                status as Int,
                emergencyContacts ?: throw Util.missingProperty(
                    "includeEmergencyContacts", "includeEmergencyContacts", reader
                ),
                scheduledTime ?: throw Util.missingProperty(
                    "scheduledDateTime", "scheduledDateTime", reader
                ),
                dueTime ?: throw Util.missingProperty("responseDueBy", "responseDueBy", reader)
            )
        } else {
            // This constructor takes the six parameters plus an Int mask and a marker; for each
            // set bit it uses the class default in place of the passed argument.
            val localConstructor: Constructor<PelreRelCheckInResponse> =
                this.constructorRef ?: PelreRelCheckInResponse::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    Int::class.java,
                    Boolean::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                    it
                }
            // Required values are still checked for absence here, so a missing checkinId fails on
            // either path. Description and status may go in as whatever was left unread, and their
            // set bits make the constructor ignore them.
            val result: PelreRelCheckInResponse = localConstructor.newInstance(
                checkInId ?: throw Util.missingProperty("checkInId", "checkinId", reader),
                description,
                status,
                emergencyContacts ?: throw Util.missingProperty(
                    "includeEmergencyContacts", "includeEmergencyContacts", reader
                ),
                scheduledTime ?: throw Util.missingProperty(
                    "scheduledDateTime", "scheduledDateTime", reader
                ),
                dueTime ?: throw Util.missingProperty("responseDueBy", "responseDueBy", reader),
                mask,
                null,
            )
            return result
        }
    }

    /**
     * Writes every property, including description and status, so the output always holds all six
     * keys in options order.
     */
    override fun toJson(writer: JsonWriter, value: PelreRelCheckInResponse?) {
        // A null value is rejected; callers that need null output wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("checkinId")
        this.intAdapter.toJson(writer, value.checkInId)
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("status")
        this.intAdapter.toJson(writer, value.status)
        writer.name("includeEmergencyContacts")
        this.booleanAdapter.toJson(writer, value.includeEmergencyContacts)
        writer.name("scheduledDateTime")
        this.stringAdapter.toJson(writer, value.scheduledDateTime)
        writer.name("responseDueBy")
        this.stringAdapter.toJson(writer, value.responseDueBy)
        writer.endObject()
    }
}
