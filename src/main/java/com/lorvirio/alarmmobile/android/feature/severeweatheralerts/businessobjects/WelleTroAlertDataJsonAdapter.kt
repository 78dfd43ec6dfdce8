package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes WelleTroAlertData as an object with "alertInfo" and
 * "panelStatus" keys.
 */
@Suppress("ClassName")
@StabilityInferred(parameters = 0)
class WelleTroAlertDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WelleTroAlertData>() {
    /**
     * The index of each name here is the value selectName returns, so 0 means alertInfo and 1
     * means panelStatus in the when below.
     */
    private val alertInfoOptions = JsonReader.Options.of("alertInfo", "panelStatus")

    private val alertInfoAdapter: JsonAdapter<AlertInfo> = moshi.adapter(AlertInfo::class.java, emptySet(), "alertInfo")

    private val panelStatusAdapter: JsonAdapter<PanelStatus> =
        moshi.adapter(PanelStatus::class.java, emptySet(), "panelStatus")

    /**
     * Caches the reflective constructor lookup. Two threads may both look it up, and either write
     * stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<WelleTroAlertData>? = null

    override fun fromJson(reader: JsonReader): WelleTroAlertData {
        reader.beginObject()

        var alertInfo: AlertInfo? = null
        var panelStatus: PanelStatus? = null

        // Each cleared bit marks a property that was read from the JSON
        var mask0 = -1

        // Iterate over the JSON tokens
        while (reader.hasNext()) {
            // When the next token is a JSON name...
            when (reader.selectName(alertInfoOptions)) {
                // If the name is unrecognized, skip the name and the value
                -1 -> {
                    // selectName returns -1 without consuming the name, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // If we parsed the "alertInfo" property...
                0 -> {
                    // Parse as AlertInfo type object
                    alertInfo =
                        alertInfoAdapter.fromJson(reader)
                            // Throw an exception if the incoming JSON included an unexpected null
                            ?: throw JsonUtil.unexpectedNull("alertInfo", "alertInfo", reader)
                    // Bit 0 tracks alertInfo. Starting from -1, clearing it gives -2.
                    mask0 = mask0 and 1.inv()
                }
                // If we parsed the "panelStatus" property...
                1 -> {
                    // Parse as a PanelStatus type object
                    panelStatus =
                        panelStatusAdapter.fromJson(reader)
                            // Throw an exception if the incoming JSON included an unexpected null
                            ?: throw JsonUtil.unexpectedNull("panelStatus", "panelStatus", reader)
                    // Bit 1 tracks panelStatus. Clearing both bits gives -1 & ~1 & ~2 = -4.
                    mask0 = mask0 and 2.inv()
                }
            }
        }

        // End the object
        reader.endObject()

        // Both properties were present
        if (mask0 == -4) {
            // Both bits cleared means both branches assigned non-null values, so these casts
            // cannot meet null.
            return WelleTroAlertData(
                alertInfo as AlertInfo,
                panelStatus as PanelStatus,
            )
        }

        // Missing properties take their default values through the synthetic constructor
        val localConstructor =
            this.constructorRef
                ?: WelleTroAlertData::class.java
                    .getDeclaredConstructor(
                        AlertInfo::class.java,
                        PanelStatus::class.java,
                        Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

        // Any bit still set in the mask selects that parameter's default. For example, a mask of
        // -2 means panelStatus was absent.
        return localConstructor.newInstance(alertInfo, panelStatus, mask0, null)
    }

    /**
     * Requires a non-null value. Both properties are always written, in the same order as the
     * reader's options.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: WelleTroAlertData?,
    ) {
        // Use null safety for assigning value_
        value_
            ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )

        // Begin serialization
        writer.beginObject()

        // For each field, add a JSON string of the property name and then the serialized property
        writer.name("alertInfo")
        alertInfoAdapter.toJson(writer, value_.alertInfo)

        writer.name("panelStatus")
        panelStatusAdapter.toJson(writer, value_.panelStatus)

        // End serialization
        writer.endObject()
    }

    /**
     * The capacity 44 is the exact length of "GeneratedJsonAdapter(WelleTroAlertData)": 21 +
     * 22 + 1.
     */
    override fun toString(): String =
        StringBuilder(44)
            .append("GeneratedJsonAdapter(")
            .append("WelleTroAlertData")
            .append(')')
            .toString()
}
