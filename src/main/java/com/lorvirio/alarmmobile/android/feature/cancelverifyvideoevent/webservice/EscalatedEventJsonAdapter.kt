/*
 * Converts EscalatedEvent to and from JSON objects with Moshi. fromJson walks the object's keys,
 * reads each known one through a per-type delegate adapter and records in a bit mask which
 * properties were present. If all fourteen were seen it calls the primary constructor; otherwise
 * it hands the mask to Kotlin's default-arguments constructor, so absent properties take the
 * defaults declared in EscalatedEvent. toJson writes all fourteen keys in a fixed order, and the
 * reflective constructor lookup is cached in a field shared by every call on this adapter
 * instance.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class EscalatedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EscalatedEvent>() {
    /**
     * The position of each name is the index selectName returns, so this order must stay aligned
     * with the numbered branches in fromJson and with the mask bit each branch clears (index n
     * clears bit 1 shl n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "unitId", "originalEventId", "refId",
            "eventId", "eventTypeId", "escalatedEventDateUtc", "deviceId",
            "deviceType", "thumbnailUrl", "eventDescription", "deviceDescription", "ovClassification",
            "isOnDemand")

    /**
     * One delegate per Kotlin type is shared by several properties; stringAdapter reads id,
     * escalatedEventDateUtc, deviceType, thumbnailUrl, eventDescription and ovClassification, and
     * the trailing string names only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "unitId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "originalEventId")

    /**
     * The boxed Long class is requested so a JSON null comes back as null instead of failing;
     * refId and eventId both use this delegate.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "refId")

    /**
     * Serves deviceDescription only; unlike stringAdapter it lets an explicit JSON null through
     * rather than leading to unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "deviceDescription")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isOnDemand")

    @Volatile
    private var constructorCache: Constructor<EscalatedEvent>? = null

    /**
     * Unknown keys are skipped, a key repeated in the object keeps its last value, and a
     * non-nullable property given as JSON null throws through JsonUtil.unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): EscalatedEvent {
        var id: String? = null
        // These starting values are placeholders: when a key is absent its mask bit stays set and
        // the constructor substitutes the declared default, so a missing eventTypeId ends up -1,
        // not 0.
        var unitId: Int? = 0
        var originalEventId: Long? = 0L
        var refId:   Long?   = null
        var eventId: Long?   = null
        var eventTypeId: Int? = 0
        var escalatedEventDateUtc: String? = null
        var deviceId: Int? = 0
        var deviceType: String? = null
        var thumbnailUrl: String? = null
        var eventDescription: String? = null
        var deviceDescription: String? = null
        var ovClassification: String? = null
        var isOnDemand: Boolean? = false
        // Starts with every bit set and each property read clears its own bit; reading only id and
        // deviceType gives -1 and not 1 and not 256, which is -258, while reading all fourteen
        // clears bits 0 to 13, giving -16384.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value are consumed so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit null for a non-nullable property aborts the whole object
                        // here instead of falling back to the default; every non-nullable branch
                        // below repeats this check.
                        throw JsonUtil.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and (1.inv())
                }
                1 -> {
                    unitId = intAdapter.fromJson(reader)
                    if (unitId == null) {
                        throw JsonUtil.unexpectedNull("unitId", "unitId", reader)
                    }
                    mask = mask and (2.inv())
                }
                2 -> {
                    originalEventId = longAdapter.fromJson(reader)
                    if (originalEventId == null) {
                        throw JsonUtil.unexpectedNull("originalEventId", "originalEventId", reader)
                    }
                    mask = mask and (4.inv())
                }
                3 -> {
                    refId = nullableLongAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    eventId = nullableLongAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    eventTypeId = intAdapter.fromJson(reader)
                    if (eventTypeId == null) {
                        throw JsonUtil.unexpectedNull("eventTypeId", "eventTypeId", reader)
                    }
                    mask = mask and (32.inv())
                }
                6 -> {
                    escalatedEventDateUtc = stringAdapter.fromJson(reader)
                    if (escalatedEventDateUtc == null) {
                        throw JsonUtil.unexpectedNull("escalatedEventDateUtc", "escalatedEventDateUtc", reader)
                    }
                    mask = mask and (64.inv())
                }
                7 -> {
                    deviceId = intAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw JsonUtil.unexpectedNull("deviceId", "deviceId", reader)
                    }
                    mask = mask and (128.inv())
                }
                8 -> {
                    deviceType = stringAdapter.fromJson(reader)
                    if (deviceType == null) {
                        throw JsonUtil.unexpectedNull("deviceType", "deviceType", reader)
                    }
                    mask = mask and (256.inv())
                }
                9 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader)
                    if (thumbnailUrl == null) {
                        throw JsonUtil.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                    }
                    mask = mask and (512.inv())
                }
                10 -> {
                    eventDescription = stringAdapter.fromJson(reader)
                    if (eventDescription == null) {
                        throw JsonUtil.unexpectedNull("eventDescription", "eventDescription", reader)
                    }
                    mask = mask and (1024.inv())
                }
                11 -> {
                    // An explicit null still clears bit 2048, so the object gets null instead of
                    // the default empty string; only an absent key yields "".
                    deviceDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2048.inv())
                }
                12 -> {
                    ovClassification = stringAdapter.fromJson(reader)
                    if (ovClassification == null) {
                        throw JsonUtil.unexpectedNull("ovClassification", "ovClassification", reader)
                    }
                    mask = mask and (4096.inv())
                }
                13 -> {
                    isOnDemand = booleanAdapter.fromJson(reader)
                    if (isOnDemand == null) {
                        throw JsonUtil.unexpectedNull("isOnDemand", "isOnDemand", reader)
                    }
                    mask = mask and (8192.inv())
                }
            }
        }
        reader.endObject()
        // All 14 properties were read, so the primary constructor can be used directly
        if (mask == -16384) {
            // The !! operators cannot throw here, because the mask reaches -16384 only after every
            // non-nullable var was assigned and null-checked in its branch.
            return EscalatedEvent(
                    id = id!!,
                    unitId = unitId!!,
                    originalEventId = originalEventId!!,
                    refId = refId,
                    eventId = eventId,
                    eventTypeId = eventTypeId!!,
                    escalatedEventDateUtc = escalatedEventDateUtc!!,
                    deviceId = deviceId!!,
                    deviceType = deviceType!!,
                    thumbnailUrl = thumbnailUrl!!,
                    eventDescription = eventDescription!!,
                    deviceDescription = deviceDescription,
                    ovClassification = ovClassification!!,
                    isOnDemand = isOnDemand!!
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            var localConstructor = constructorCache
            if (localConstructor == null) {
                // The default-arguments constructor takes the fourteen property types in
                // declaration order, then an Int mask and a DefaultConstructorMarker; any change
                // to EscalatedEvent's parameters must be mirrored here and in newInstance, or
                // getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = EscalatedEvent::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorCache = localConstructor
            }
            // For each set bit the constructor ignores the passed value and uses the declared
            // default, so a null placeholder for an absent id becomes ""; the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                id,
                unitId,
                originalEventId,
                refId,
                eventId,
                eventTypeId,
                escalatedEventDateUtc,
                deviceId,
                deviceType,
                thumbnailUrl,
                eventDescription,
                deviceDescription,
                ovClassification,
                isOnDemand,
                mask,
                null
            )
        }
    }

    /**
     * Writes every property, nullable ones included, in the same order as options; passing a null
     * value itself throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: EscalatedEvent?) {
        if ((value) == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, (value).id)
        writer.name("unitId")
        intAdapter.toJson(writer, (value).unitId)
        writer.name("originalEventId")
        longAdapter.toJson(writer, (value).originalEventId)
        writer.name("refId")
        nullableLongAdapter.toJson(writer, (value).refId)
        writer.name("eventId")
        nullableLongAdapter.toJson(writer, (value).eventId)
        writer.name("eventTypeId")
        intAdapter.toJson(writer, (value).eventTypeId)
        writer.name("escalatedEventDateUtc")
        stringAdapter.toJson(writer, (value).escalatedEventDateUtc)
        writer.name("deviceId")
        intAdapter.toJson(writer, (value).deviceId)
        writer.name("deviceType")
        stringAdapter.toJson(writer, (value).deviceType)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, (value).thumbnailUrl)
        writer.name("eventDescription")
        stringAdapter.toJson(writer, (value).eventDescription)
        writer.name("deviceDescription")
        nullableStringAdapter.toJson(writer, (value).deviceDescription)
        writer.name("ovClassification")
        stringAdapter.toJson(writer, (value).ovClassification)
        writer.name("isOnDemand")
        booleanAdapter.toJson(writer, (value).isOnDemand)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EscalatedEvent)"
    }
}
