/*
 * Converts AlarmAssessmentInfo to and from a JSON object with Moshi, handing each field to a child
 * adapter resolved once when this adapter is built. fromJson accepts keys in any order and records
 * the ones that arrived in a bitmask. When all three are present it calls the primary constructor.
 * Otherwise it calls Kotlin's synthetic defaults constructor, looked up by reflection and cached,
 * so the missing fields take the data class defaults.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.webservices

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.ActivityFlags
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class AlarmAssessmentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AlarmAssessmentInfo>() {
    /**
     * selectName returns an index based on the order of this list: 0 for event history items, 1
     * for the verification code and 2 for activity flags. Reordering the list means changing the
     * branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "AlarmAssessmentEventHistoryItems",
        "AlarmAssessmentVerbalVerificationCode",
        "ActivityFlags"
    )
    /**
     * The parameterized List type lets Moshi pick the element adapter for EventHistoryItem; the
     * trailing string is the field name passed for Moshi's diagnostics.
     */
    private val eventHistoryItemsAdapter: JsonAdapter<List<EventHistoryItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EventHistoryItem::class.java),
        emptySet(),
        "eventHistoryItems"
    )
    private val verbalVerificationCodeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "verbalVerificationCode"
    )
    private val activityFlagsAdapter: JsonAdapter<ActivityFlags> = moshi.adapter(
        ActivityFlags::class.java,
        emptySet(),
        "activityFlags"
    )

    /**
     * Volatile so that a constructor looked up on one thread is seen by others, although
     * concurrent first calls may each do the reflection.
     */
    @Volatile
    private var constructor: Constructor<AlarmAssessmentInfo>? = null

    public  override fun toString(): String {
        return "GeneratedJsonAdapter(AlarmAssessmentInfo)"
    }

    public override fun fromJson(reader: JsonReader): AlarmAssessmentInfo {
        var eventHistoryItems: List<EventHistoryItem>? = null
        var verbalVerificationCode: String? = null

        var activityFlags: ActivityFlags? = null
        // Every bit starts set, which means "use the default". Each successful read clears its own
        // bit: bit 0 for items, bit 1 for the code and bit 2 for flags.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventHistoryItems = eventHistoryItemsAdapter.fromJson(reader)
                    if (eventHistoryItems == null) {
                        // A JSON null is rejected with an error naming both the property and the
                        // JSON key; it does not fall back to the default.
                        throw JsonUtil.unexpectedNull(
                                "eventHistoryItems",
                                "AlarmAssessmentEventHistoryItems", reader
                        )
                    }
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    verbalVerificationCode =
                            verbalVerificationCodeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                                    "verbalVerificationCode",
                                    "AlarmAssessmentVerbalVerificationCode",
                                    reader
                            )
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    activityFlags = activityFlagsAdapter.fromJson(reader)
                    if (activityFlags == null) {
                        throw JsonUtil.unexpectedNull("activityFlags", "ActivityFlags", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all three low bits leaves 0xfffffff8 (-8), so every local is non-null here and
        // the casts cannot fail.
        if (mask == 0xfffffff8.toInt()) {
            return AlarmAssessmentInfo(
                    eventHistoryItems = eventHistoryItems as List<EventHistoryItem>,
                    verbalVerificationCode = verbalVerificationCode as String,
                    activityFlags = activityFlags as ActivityFlags
            )
        } else {
            // Example: if only the verification code is present, the mask is 0xfffffffd. Bits 0
            // and 2 stay set, so the constructor ignores the null items and flags passed below and
            // uses emptyList() and ActivityFlags().
            val localConstructor: Constructor<AlarmAssessmentInfo> = this.constructor ?: AlarmAssessmentInfo::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    ActivityFlags::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructor = localConstructor
            // The trailing null fills the DefaultConstructorMarker parameter that the synthetic
            // constructor requires.
            return localConstructor.newInstance(
                    eventHistoryItems,
                    verbalVerificationCode,
                    activityFlags,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AlarmAssessmentInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every field is written in a fixed order, including fields that still hold their
        // defaults.
        writer.name("AlarmAssessmentEventHistoryItems")
        eventHistoryItemsAdapter.toJson(writer, value.eventHistoryItems)

        writer.name("AlarmAssessmentVerbalVerificationCode")
        verbalVerificationCodeAdapter.toJson(writer, value.verbalVerificationCode)

        writer.name("ActivityFlags")
        activityFlagsAdapter.toJson(writer, value.activityFlags)
        writer.endObject()
    }

}
