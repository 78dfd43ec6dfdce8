/*
 * Converts EntryPayload.RoutingResultPayload to and from a JSON object with eight keys, using one
 * child adapter per value type, each taken from the Moshi instance at construction. Reading stores
 * each recognised key in a local, skips unknown keys and rejects JSON null for the non-nullable
 * keys. It then builds the object through the primary constructor when recordId, failureReason and
 * estimatedWaitTime were all read. Otherwise it uses a reflectively found constructor that fills
 * the absent ones with their declared defaults. entryType and isEwtAvailable are not constructor
 * arguments and are assigned to the built object afterwards. Writing emits every property under
 * its key in one fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class EntryPayload_RoutingResultPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.RoutingResultPayload>() {
    @Volatile
    private var constructorRef: Constructor<EntryPayload.RoutingResultPayload>? = null

    /**
     * selectName returns the position in this list, 0 for id through 7 for isEwtAvailable, so the
     * when branches in fromJson must stay aligned with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "recordId", "failureType", "routingType",
            "failureReason", "estimatedWaitTime", "entryType", "isEwtAvailable")

    /**
     * The third argument is only the property name Moshi reports if no adapter can be found for
     * the type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "id")

    /**
     * This one nullable String adapter reads and writes both recordId and failureReason; the
     * "recordId" label only affects lookup error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "recordId")

    private val routingFailureTypeAdapter: JsonAdapter<RoutingFailureType> =
            moshi.adapter(RoutingFailureType::class.java, emptySet<Annotation>(), "failureType")

    private val routingTypeAdapter: JsonAdapter<RoutingType> =
            moshi.adapter(RoutingType::class.java, emptySet<Annotation>(), "routingType")

    /**
     * Nullable, so a JSON null for estimatedWaitTime comes back as null without raising
     * unexpectedNull.
     */
    private val nullableEstimatedWaitTimeAdapter: JsonAdapter<EstimatedWaitTime?> =
            moshi.adapter(EstimatedWaitTime::class.java, emptySet<Annotation>(),
            "estimatedWaitTime")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter(ConversationEntryType::class.java, emptySet<Annotation>(), "entryType")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "isEwtAvailable")

    override fun toString(): String {
        // The capacity 55 equals the result's length, 21 + 33 + 1 characters, so the builder never
        // has to grow.
        return StringBuilder(55).append("GeneratedJsonAdapter(")
                .append("EntryPayload.RoutingResultPayload")
                .append(')')
                .toString()
    }

    /**
     * A key seen twice keeps its last value. JSON null for id, failureType, routingType, entryType
     * or isEwtAvailable throws unexpectedNull at once. A missing id, failureType or routingType
     * throws missingProperty only after the object is closed.
     */
    override fun fromJson(reader: JsonReader): EntryPayload.RoutingResultPayload {
        reader.beginObject()
        var id : String? = null
        var recordId : String? = null
        var failureType : RoutingFailureType? = null
        var routingType : RoutingType? = null
        var failureReason : String? = null
        var estimatedWaitTime : EstimatedWaitTime? = null
        var entryType : ConversationEntryType? = null
        var isEwtAvailable : Boolean? = null
        // Bits are cleared for each defaulted constructor parameter that was read.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    id ?: throw JsonUtil.unexpectedNull("id",
                            "id",
                            reader)
                }

                1 -> {
                    recordId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 marks recordId as supplied even when the JSON value was null,
                    // so an explicit null reaches the constructor as null instead of being
                    // replaced by the parameter's default.
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    failureType = routingFailureTypeAdapter.fromJson(reader)
                    failureType ?: throw JsonUtil.unexpectedNull("failureType",
                            "failureType",
                            reader)
                }

                3 -> {
                    routingType = routingTypeAdapter.fromJson(reader)
                    routingType ?: throw JsonUtil.unexpectedNull("routingType",
                            "routingType",
                            reader)
                }

                4 -> {
                    failureReason = nullableStringAdapter.fromJson(reader)
                    // Bit positions follow the constructor's parameter positions: failureReason is
                    // parameter 4 and estimatedWaitTime is parameter 5.
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    estimatedWaitTime = nullableEstimatedWaitTimeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    entryType = conversationEntryTypeAdapter.fromJson(reader)
                    entryType ?: throw JsonUtil.unexpectedNull("entryType",
                            "entryType",
                            reader)
                }

                7 -> {
                    isEwtAvailable = booleanAdapter.fromJson(reader)
                    isEwtAvailable ?: throw JsonUtil.unexpectedNull("isEwtAvailable",
                            "isEwtAvailable",
                            reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unrecognised key and its whole value, nested objects or arrays
                    // included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before any required value is checked, so a missingProperty error is
        // raised only after the whole object has been consumed.
        reader.endObject()
        val payload: EntryPayload.RoutingResultPayload
        // All defaulted parameters were present, so the primary constructor can be used.
        if (mask0 == 0xffffffcd.toInt()) {
            payload = EntryPayload.RoutingResultPayload(
                    id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
                    recordId = recordId,
                    failureType = failureType ?: throw JsonUtil.missingProperty("failureType",
                            "failureType",
                            reader),
                    routingType = routingType ?: throw JsonUtil.missingProperty("routingType",
                            "routingType",
                            reader),
                    failureReason = failureReason,
                    estimatedWaitTime = estimatedWaitTime
            )
        } else {
            // Looks up the constructor taking the six properties followed by an Int bitmask and a
            // marker; a set bit in the mask makes Kotlin substitute that parameter's default
            // value, so passing mask0 supplies defaults exactly for the optional keys not read.
            val localConstructor: Constructor<EntryPayload.RoutingResultPayload> = this.constructorRef
                    ?: EntryPayload.RoutingResultPayload::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, RoutingFailureType::class.java,
                            RoutingType::class.java, String::class.java, EstimatedWaitTime::class.java,
                            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The arguments are evaluated before the reflective call, so a missing required key
            // still throws missingProperty here and never reaches newInstance; the trailing null
            // fills the marker parameter.
            payload = localConstructor.newInstance(
                    id ?: throw JsonUtil.missingProperty("id", "id", reader),
                    recordId,
                    failureType ?: throw JsonUtil.missingProperty("failureType",
                            "failureType",
                            reader),
                    routingType ?: throw JsonUtil.missingProperty("routingType",
                            "routingType",
                            reader),
                    failureReason,
                    estimatedWaitTime,
                    mask0,
                    null
            )
        }
        // When a key was absent, the elvis assigns the property its own current value, so the
        // constructor's initial value survives; for example, JSON without isEwtAvailable leaves
        // whatever the constructor set.
        payload.entryType = entryType ?: payload.entryType
        payload.isEwtAvailable = isEwtAvailable ?: payload.isEwtAvailable
        return payload
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.RoutingResultPayload?) {
        // Null values are refused with NullPointerException rather than written as JSON null; the
        // nullSafe() wrapper is the way to accept them.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as the options list, and nullable properties are
        // handed to their adapters as null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("recordId")
        nullableStringAdapter.toJson(writer, value_.recordId)

        writer.name("failureType")
        routingFailureTypeAdapter.toJson(writer, value_.failureType)

        writer.name("routingType")
        routingTypeAdapter.toJson(writer, value_.routingType)

        writer.name("failureReason")
        nullableStringAdapter.toJson(writer, value_.failureReason)

        writer.name("estimatedWaitTime")
        nullableEstimatedWaitTimeAdapter.toJson(writer, value_.estimatedWaitTime)

        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)

        writer.name("isEwtAvailable")
        booleanAdapter.toJson(writer, value_.isEwtAvailable)
        writer.endObject()
    }
}
