/*
 * Reads and writes AssociateDeviceEventInfo as a JSON object with three boolean keys. fromJson
 * tracks in mask0 which keys appeared. When all three did, it builds the object directly;
 * otherwise it calls the defaults constructor through reflection and caches that constructor in
 * constructorRef. toJson always writes all three keys in declaration order.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssociateDeviceEventInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssociateDeviceEventInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("IsEligibleToBeLinked",
        "CanBeInformedByVideo", "IsGeneratedByVideoDevice")
    /**
     * A single boolean adapter serves all three keys, because they share one type and carry no
     * qualifier annotations.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "isEligibleToBeLinked")

    /**
     * Filled by the first input that lacks a key and reused afterwards; volatile so other threads
     * see the stored reference, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AssociateDeviceEventInfo>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AssociateDeviceEventInfo").append(')') }

    override fun fromJson(reader: JsonReader): AssociateDeviceEventInfo {
        var isEligibleToBeLinked: Boolean? = false
        var canBeInformedByVideo: Boolean? = false
        var isGeneratedByVideoDevice: Boolean? = false
        // Bit i stands for option i: 0 IsEligibleToBeLinked, 1 CanBeInformedByVideo, 2
        // IsGeneratedByVideoDevice. A bit is cleared once its key has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws a JsonDataException that names both the property and the
                    // JSON key, rather than keeping the default false.
                    isEligibleToBeLinked = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isEligibleToBeLinked",
                            "IsEligibleToBeLinked", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    canBeInformedByVideo = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("canBeInformedByVideo",
                            "CanBeInformedByVideo", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isGeneratedByVideoDevice = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isGeneratedByVideoDevice",
                            "IsGeneratedByVideoDevice", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has the low three bits cleared, so this holds only when all three keys were
        // read. Example: with only IsEligibleToBeLinked and IsGeneratedByVideoDevice present,
        // mask0 ends as 0xfffffffa because bit 1 is still set, so the reflective path runs and
        // canBeInformedByVideo gets its default false.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AssociateDeviceEventInfo(
                isEligibleToBeLinked = isEligibleToBeLinked!!,
                canBeInformedByVideo = canBeInformedByVideo!!,
                isGeneratedByVideoDevice = isGeneratedByVideoDevice!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily looked up)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AssociateDeviceEventInfo> = this.constructorRef ?:
                AssociateDeviceEventInfo::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then the mask marking which
            // parameters to default, then null for the marker slot.
            return localConstructor.newInstance(
                isEligibleToBeLinked,
                canBeInformedByVideo,
                isGeneratedByVideoDevice,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AssociateDeviceEventInfo?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IsEligibleToBeLinked")
        booleanAdapter.toJson(writer, value_.isEligibleToBeLinked)
        writer.name("CanBeInformedByVideo")
        booleanAdapter.toJson(writer, value_.canBeInformedByVideo)
        writer.name("IsGeneratedByVideoDevice")
        booleanAdapter.toJson(writer, value_.isGeneratedByVideoDevice)
        writer.endObject()
    }
}
