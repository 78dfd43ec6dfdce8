/*
 * Maps JSON objects with the keys EnabledForAccount, EnableLocationSharing and LocationGranularity
 * to and from AlarmModeDeviceLocationSharingSettingsModel with Moshi. fromJson reads the keys in
 * any order through one delegate adapter per property type and records in a bit mask which
 * required values arrived. It then calls either the primary constructor or a defaults constructor
 * found by reflection that is given the mask. toJson writes all three keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class AlarmModeDeviceLocationSharingSettingsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlarmModeDeviceLocationSharingSettingsModel>() {
    /**
     * Order matters: selectName returns the index of the matched key, and the branches 0, 1 and 2
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "EnabledForAccount",
        "EnableLocationSharing",
        "LocationGranularity",
        )

    private val enabledForAccountAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabledForAccount")

    /**
     * This adapter is built for the boxed Boolean type, so a JSON null here comes back as null and
     * is kept without a check, unlike the other two values.
     */
    private val enableLocationSharingAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enableLocationSharing")

    private val locationGranularityAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "locationGranularity")

    @Volatile
    private var constructorRef: Constructor<AlarmModeDeviceLocationSharingSettingsModel>? = null

    /**
     * The capacity of 65 is the exact length: a 21-character prefix, the 43-character class name
     * and the closing parenthesis.
     */
    override fun toString(): String	 = buildString(65) {
    append("GeneratedJsonAdapter(").append("AlarmModeDeviceLocationSharingSettingsModel").append(')')
}

    override fun fromJson(reader: JsonReader): AlarmModeDeviceLocationSharingSettingsModel {
        var enabledForAccount: Boolean? = false
        var enableLocationSharing: Boolean? = null
        var locationGranularity: Int? = 0

        // The mask starts with every bit set. Reading EnabledForAccount clears bit 0 and reading
        // LocationGranularity clears bit 2, so any bit still set marks a parameter that takes its
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabledForAccount = enabledForAccountAdapter.fromJson(reader)
                    // A null here fails with an error that names both the Kotlin property and the
                    // JSON key.
                    if (enabledForAccount == null) {
                        throw JsonUtil.unexpectedNull(
                            "enabledForAccount",
                            "EnabledForAccount",
                            reader,
                        )
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    enableLocationSharing = enableLocationSharingAdapter.fromJson(reader)
                }
                2 -> {
                    locationGranularity = locationGranularityAdapter.fromJson(reader)
                    if (locationGranularity == null) {
                        throw JsonUtil.unexpectedNull(
                            "locationGranularity",
                            "LocationGranularity",
                            reader,
                        )
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffa means bits 0 and 2 are both cleared. For example, a body that holds only
        // EnabledForAccount leaves the mask at 0xfffffffe, so the reflective branch runs.
        if (mask == 0xfffffffa.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AlarmModeDeviceLocationSharingSettingsModel(
                enabledForAccount = enabledForAccount!!,
                enableLocationSharing = enableLocationSharing,
                locationGranularity = locationGranularity!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AlarmModeDeviceLocationSharingSettingsModel> =
                this.constructorRef ?:
                AlarmModeDeviceLocationSharingSettingsModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The arguments match the declared parameter types: the three values, then the mask,
            // then a null marker. The constructor supplies a default for each parameter whose bit
            // is still set.
            return localConstructor.newInstance(
                enabledForAccount,
                enableLocationSharing,
                locationGranularity,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlarmModeDeviceLocationSharingSettingsModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, and a null enableLocationSharing is passed to the nullable
        // adapter rather than checked here.
        writer.beginObject()
        writer.name("EnabledForAccount")
        enabledForAccountAdapter.toJson(writer, value_.enabledForAccount)
        writer.name("EnableLocationSharing")
        enableLocationSharingAdapter.toJson(writer, value_.enableLocationSharing)
        writer.name("LocationGranularity")
        locationGranularityAdapter.toJson(writer, value_.locationGranularity)
        writer.endObject()
    }
}
