/*
 * Converts between JSON objects and AmbientGartaNiaPermissions with Moshi, mapping nine
 * capitalised JSON keys to the model's properties. fromJson reads keys in any order, skips unknown
 * ones and rejects explicit JSON nulls. It also records in a bit mask which of the nine keys it
 * saw. When every key was present it calls the primary constructor directly; otherwise it looks
 * up, caches and calls the defaults-aware constructor so missing properties take the class's own
 * defaults. toJson writes all nine keys in a fixed order, and both directions share the three type
 * adapters built once from the Moshi instance.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class AmbientGartaNiaPermissionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AmbientGartaNiaPermissions>() {

    /**
     * The order of these keys fixes the indices that selectName returns, so positions 0 to 8 here
     * must match the when branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "AmbientPrimaryDeviceKey",
        "AmbientPrimaryDeviceDescription",
        "HasAcceptedDataShare",
        "HasAcceptedGPS",
        "HasAcceptedSteps",
        "GPSPermission",
        "StepsPermission",
        "ZoneInfoTimeZone",
        "CurrentOffset"
    )
    /**
     * One string adapter serves the device key, the device description and the time zone; the
     * boolean adapter likewise serves all five flags.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "ambientPrimaryDeviceKey"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "dataShareAccept")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "currentOffSet")

    @Volatile
    private var constructorRef: Constructor<AmbientGartaNiaPermissions>? = null

    override fun fromJson(reader: JsonReader): AmbientGartaNiaPermissions {
        var result: AmbientGartaNiaPermissions
        reader.beginObject()
        // Each bit still set marks a property that was not read and takes its default
        var mask0 = -1

        var ambientPrimaryDeviceKey: String? = null
        var ambientPrimaryDeviceDescription: String? = null
        // The booleans and the double start non-null because the reflective constructor call
        // unboxes every argument into a primitive parameter, even one whose mask bit says the
        // default is used; a null there would make the call fail.
        var dataShareAccept: Boolean? = false

        //Default these to false.
        var gpsAccept: Boolean? = false
        var stepsAccept: Boolean? = false
        var gpsPermission: Boolean? = false
        var stepsPermission: Boolean? = false

        var timeZoneString: String? = null
        var currentOffSet: Double? = 0.0
        while (reader.hasNext()) {
            // A result of -1 means a key not in options; its name and value are skipped, so extra
            // fields in the response are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key with a JSON null throws instead of falling back to a default;
                    // only an absent key leaves its mask bit set.
                    ambientPrimaryDeviceKey =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("ambientPrimaryDeviceKey", "AmbientPrimaryDeviceKey",
                                reader
                            )
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    ambientPrimaryDeviceDescription =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("ambientPrimaryDeviceDescription",
                                "AmbientPrimaryDeviceDescription",
                                reader
                            )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    dataShareAccept = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("dataShareAccept", "HasAcceptedDataShare", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    gpsAccept = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("gpsAccept", "HasAcceptedGPS", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    stepsAccept = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("stepsAccept", "HasAcceptedSteps", reader)
                    mask0 = mask0 and 0x10.inv()

                }
                5 -> {
                    gpsPermission = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("gpsPermission", "GPSPermission", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    stepsPermission = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("stepsPermission", "StepsPermission", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    timeZoneString = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("timeZoneString", "ZoneInfoTimeZone", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    currentOffSet = doubleAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("currentOffSet", "CurrentOffset", reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, which happens only when all nine keys were
        // read. Example: if CurrentOffset is absent, bit 0x100 stays set and mask0 is -256, so
        // this branch runs.
        if (mask0 != -512) {
            // The parameter list mirrors the primary constructor plus an int mask and a marker
            // type, which is the shape of the synthetic constructor Kotlin generates for default
            // arguments.
            val constructor = constructorRef ?: AmbientGartaNiaPermissions::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The final null fills the marker parameter; each set bit in mask0 makes the
            // constructor ignore the passed value and use the declared default instead.
            result = constructor.newInstance(
                ambientPrimaryDeviceKey,
                ambientPrimaryDeviceDescription,
                dataShareAccept,
                gpsAccept,
                stepsAccept,
                gpsPermission,
                stepsPermission,
                timeZoneString,
                currentOffSet,
                mask0,
                null
            )
        } else {
            // These !! calls cannot fail, because each branch that clears a bit either assigns a
            // non-null value or throws.
            result = AmbientGartaNiaPermissions(
                ambientPrimaryDeviceKey!!,
                ambientPrimaryDeviceDescription!!,
                dataShareAccept!!,
                gpsAccept!!,
                stepsAccept!!,
                gpsPermission!!,
                stepsPermission!!,
                timeZoneString!!,
                currentOffSet!!

            )
        }
        return result
    }

    /**
     * Writes every property unconditionally, in the same key order that fromJson recognises; a
     * null model is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AmbientGartaNiaPermissions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AmbientPrimaryDeviceKey")
        stringAdapter.toJson(writer, value_.ambientPrimaryDeviceKey)
        writer.name("AmbientPrimaryDeviceDescription")
        stringAdapter.toJson(writer, value_.ambientPrimaryDeviceDescription)
        writer.name("HasAcceptedDataShare")
        booleanAdapter.toJson(writer, value_.dataShareAccept)
        writer.name("HasAcceptedGPS")
        booleanAdapter.toJson(writer, value_.gpsAccept)
        writer.name("HasAcceptedSteps")
        booleanAdapter.toJson(writer, value_.stepsAccept)
        writer.name("GPSPermission")
        booleanAdapter.toJson(writer, value_.gpsPermission)
        writer.name("StepsPermission")
        booleanAdapter.toJson(writer, value_.stepsPermission)
        writer.name("ZoneInfoTimeZone")
        stringAdapter.toJson(writer, value_.timeZoneString)
        writer.name("CurrentOffset")
        doubleAdapter.toJson(writer, value_.currentOffSet)
        writer.endObject()
    }

    /**
     * 52 only sizes the builder's initial capacity; the text is always
     * GeneratedJsonAdapter(AmbientGartaNiaPermissions).
     */
    override fun toString(): String {
        return StringBuilder(52).append("GeneratedJsonAdapter(")
            .append("AmbientGartaNiaPermissions").append(')').toString()
    }
}
