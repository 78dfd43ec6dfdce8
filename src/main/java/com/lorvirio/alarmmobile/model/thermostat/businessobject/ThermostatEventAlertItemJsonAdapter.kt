/*
 * Converts ThermostatEventAlertItem to and from JSON with Moshi, using the same six keys as the
 * item's annotations. fromJson matches each key against options by index, passes the value to a
 * per-type adapter and clears one mask bit per property read. A complete object goes to the
 * primary constructor. Otherwise the mask tells Kotlin's defaults constructor, looked up by
 * reflection and cached, which arguments to replace with defaults. toJson always writes all six
 * keys.
 */
package com.lorvirio.alarmmobile.model.thermostat.businessobject

import alarm.icons.NotificationIcon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import thermostat.AlertType
import java.lang.reflect.Constructor

class ThermostatEventAlertItemJsonAdapter (moshi: Moshi) : JsonAdapter<ThermostatEventAlertItem>() {
    // Cached defaults constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<ThermostatEventAlertItem>? = null
    /**
     * Each name's position is the index selectName returns, so it must match the branch in
     * fromJson and the mask bit that branch clears (index n clears bit 1 shl n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "EventDeviceId",
            "EventTitle",
            "EventDescription",
            "EventCardText",
            "EventAlertType",
            "EventIcon"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "deviceId") //this is a kotlin type -> java type(class).
    /**
     * One String adapter serves all three string properties. The last argument only names the
     * property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventTitle")
    private val eventAlertTypeAdapter: JsonAdapter<AlertType> = moshi.adapter(AlertType::class.java, emptySet(), "eventAlertType")
    private val eventIconAdapter: JsonAdapter<NotificationIcon> = moshi.adapter(NotificationIcon::class.java, emptySet(), "eventIcon")

    override fun fromJson(reader: JsonReader): ThermostatEventAlertItem {
        var deviceId: Int? = 0
        var eventTitle: String? = null
        var eventDescription: String? = null
        var eventCardText: String? = null
        var eventAlertType: AlertType? = null
        var eventIcon: NotificationIcon? = null
        var mask = -1 // each property read clears its bit; set bits mark properties left to their defaults
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to the default. A repeated
                    // key overwrites the earlier value and leaves its bit cleared.
                    deviceId =
                            intAdapter.fromJson(reader)
                                ?: throw JsonUtil.missingProperty("deviceId", "EventDeviceId", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    eventTitle =
                            stringAdapter.fromJson(reader)
                                ?: throw JsonUtil.missingProperty("eventTitle", "EventTitle", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    eventDescription =
                            stringAdapter.fromJson(reader)
                                ?: throw JsonUtil.missingProperty("eventDescription", "EventDescription", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    eventCardText =
                            stringAdapter.fromJson(reader)
                                ?: throw JsonUtil.missingProperty("eventCardText", "EventCardText", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    eventAlertType =
                            eventAlertTypeAdapter.fromJson(reader)
                                ?: throw JsonUtil.missingProperty("eventAlertType", "EventAlertType", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    eventIcon =
                            eventIconAdapter.fromJson(reader)
                                ?: throw JsonUtil.missingProperty("eventIcon", "EventIcon", reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With all six low bits cleared, mask equals ~0x3f, which is 0xFFFFFFC0 as an Int. The
        // upper bits are never cleared.
        if (mask == 0x3f.inv()) {
            return ThermostatEventAlertItem( // all six properties were read, so the primary constructor is enough
                    deviceId!!,
                    eventTitle!!,
                    eventDescription!!,
                    eventCardText!!,
                    eventAlertType!!,
                    eventIcon!!
            )
        } else { // some properties are missing; the defaults constructor fills them in from the mask
            // Example: if only EventTitle and EventIcon arrive, mask is ~0x22, so bits 0, 2, 3 and
            // 4 stay set and deviceId, eventDescription, eventCardText and eventAlertType take
            // their defaults. The trailing Int parameter receives the mask, and the marker
            // parameter receives null. Threads racing on the first call may each look the
            // constructor up, and whichever result is stored last stays.
            val localConstructor: Constructor<ThermostatEventAlertItem> = this.constructorRef
                    ?: ThermostatEventAlertItem::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            AlertType::class.java,
                            NotificationIcon::class.java,
                            Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The defaults constructor ignores the value passed for any property whose bit is
            // still set, so leftover nulls and deviceId's initial 0 never reach the item.
            return localConstructor
                    .newInstance(
                            deviceId,
                            eventTitle,
                            eventDescription,
                            eventCardText,
                            eventAlertType,
                            eventIcon,
                            mask,
                            null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ThermostatEventAlertItem?) {
        // Null items are rejected here, so callers that need nulls wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EventDeviceId")
        intAdapter.toJson(writer, value_.deviceId)
        writer.name("EventTitle")
        stringAdapter.toJson(writer, value_.eventTitle)
        writer.name("EventDescription")
        stringAdapter.toJson(writer, value_.eventDescription)
        writer.name("EventCardText")
        stringAdapter.toJson(writer, value_.eventCardText)
        writer.name("EventAlertType")
        eventAlertTypeAdapter.toJson(writer, value_.eventAlertType)
        writer.name("EventIcon")
        eventIconAdapter.toJson(writer, value_.eventIcon)
        writer.endObject()
    }

    override fun toString(): String {
        // Produces "GeneratedJsonAdapter(ThermostatEventAlertItem)". The 46 is only the builder's
        // starting capacity.
        return StringBuilder(46)
                .append("GeneratedJsonAdapter(")
                .append("ThermostatEventAlertItem")
                .append(')')
                .toString()
    }
}
