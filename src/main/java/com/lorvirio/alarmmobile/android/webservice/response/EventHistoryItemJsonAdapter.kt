/*
 * Converts between JSON objects and EventHistoryItem with Moshi. fromJson walks the object's keys
 * and matches each one by index against a fixed name table. It reads each value with a delegate
 * adapter for its type and clears one bit per key in a mask. When all nineteen constructor keys
 * were seen, it calls the constructor directly; otherwise it calls the defaults-aware constructor,
 * which it finds by reflection and caches. The "commandStatus" key is not a constructor argument,
 * so it is set on the result afterward, and toJson writes the same twenty names in table order.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import app.cancel.CancelCode
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.AssociateDeviceEventInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class EventHistoryItemJsonAdapter(moshi: Moshi) : JsonAdapter<EventHistoryItem>() {
    /**
     * Index order here is the contract for fromJson: position n selects when-branch n and, for
     * 0..18, mask bit 1 shl n, so inserting or reordering a name shifts every following field and
     * bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "EventDate", "EventTypeId", "SupportsLorviRel", "EventSource", "EventDescription",
        "DeviceId", "DeviceType", "DeviceDescription", "DeviceRoleValues", "EventComment",
        "VideoStreamType", "VideoStreamLink", "EventId", "CancellableCommandStatus",
        "ThumbnailUrl", "ThumbnailTimestamp", "OvClassification", "CustomIcon",
        "AssociateDeviceEventInfo", "commandStatus"
    )

    /**
     * Each delegate serves every property of its type; the trailing name only labels errors from
     * the adapter lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventDate")
    /**
     * Resolved from the primitive int class; every Int field turns a JSON null into an
     * unexpectedNull error instead of storing it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "eventTypeId")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "supportsLorviRel")
    /**
     * The element type is the boxed Integer because list elements are objects; a JSON null for the
     * whole list is kept as null.
     */
    private val listOfIntegerAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Integer::class.java), emptySet(), "deviceRoleValues")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "eventId")
    private val associateDeviceEventInfoAdapter: JsonAdapter<AssociateDeviceEventInfo> =
        moshi.adapter(AssociateDeviceEventInfo::class.java, emptySet(), "associateDeviceEventInfo")
    /**
     * Its result goes only to the commandStatus assignment after construction, never into the
     * mask.
     */
    private val commandStatusAdapter: JsonAdapter<CancelCode> =
        moshi.adapter(CancelCode::class.java, emptySet(), "commandStatus")

    @Volatile
    private var constructorRef: Constructor<EventHistoryItem>? = null

    /**
     * Builds a new item on each call. The zero values below are placeholders when a key is
     * missing, because the defaults constructor then substitutes the declared defaults.
     */
    override fun fromJson(reader: JsonReader): EventHistoryItem {
        var eventDate: String? = null
        var eventTypeId = 0
        var supportsLorviRel = false
        var eventSource: String? = null
        var eventDescription: String? = null
        var deviceId = 0
        var deviceType = 0
        var deviceDescription: String? = null
        var deviceRoleValues: List<Int>? = null
        var eventComment: String? = null
        var videoStreamTypeValue = 0
        var videoStreamLink: String? = null
        var eventId: Long = 0
        var cancellableCommandStatus = 0
        var thumbnailUrl: String? = null
        var thumbnailTimestamp: String? = null
        var classificationTypeValue = 0
        var customIconValue = 0
        var associateDeviceEventInfo: AssociateDeviceEventInfo? = null
        // Bit n (n = 0..18) stays set while option n is unread; the set bits later tell the
        // defaults constructor which parameters take their declared defaults.
        var mask: Int
        var commandStatus: CancelCode? = null
        reader.beginObject()
        // Starting at -1 sets all 32 bits, so bits 19..31 stay set and only the nineteen field
        // bits can change.
        mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped whole, name and value, so extra fields in the body
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is stored here and still clears the bit, so an explicit null
                    // replaces the property's default instead of falling back to it.
                    eventDate = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    eventTypeId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("eventTypeId", "EventTypeId", reader)
                    // A repeated key overwrites the earlier value; clearing a bit that is already
                    // clear changes nothing.
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    supportsLorviRel = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("supportsLorviRel", "SupportsLorviRel", reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    eventSource = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    eventDescription = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    deviceId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deviceId", "DeviceId", reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    deviceType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "deviceType",
                        "DeviceType",
                        reader
                    )
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    deviceDescription = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    deviceRoleValues = listOfIntegerAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    eventComment = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    videoStreamTypeValue = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "videoStreamTypeValue",
                        "VideoStreamType",
                        reader
                    )
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    videoStreamLink = stringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    eventId = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("eventId", "EventId", reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    // The JSON name CancellableCommandStatus feeds the commandStatusValue
                    // parameter, which is why the error names both; it is separate from the
                    // commandStatus key at index 19.
                    cancellableCommandStatus = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("commandStatusValue", "CancellableCommandStatus", reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    thumbnailTimestamp = stringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    classificationTypeValue = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("classificationTypeValue", "OvClassification", reader)
                    mask = mask and 0x10000.inv()
                }

                17 -> {
                    customIconValue = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("customIconValue", "CustomIcon", reader)
                    mask = mask and 0x20000.inv()
                }

                18 -> {
                    // Unlike the string and list fields, a null here fails the parse, and that is
                    // what makes the cast in the all-keys branch hold.
                    associateDeviceEventInfo = associateDeviceEventInfoAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("associateDeviceEventInfo", "AssociateDeviceEventInfo", reader)
                    mask = mask and 0x40000.inv()
                }

                // Index 19 has no mask bit because commandStatus is not a constructor parameter; a
                // null value still fails the parse.
                19 -> commandStatus =
                    commandStatusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "commandStatus",
                        "commandStatus",
                        reader
                    )
            }
        }
        reader.endObject()
        // -524288 is ~0x7FFFF: all nineteen field bits are clear, which means every constructor
        // key was read, so the primary constructor runs without reflection. Example: a body
        // missing only EventComment leaves bit 0x200 set, the mask is -523776, and the else branch
        // runs.
        val result: EventHistoryItem = if (mask == -524288) {
            EventHistoryItem(
                eventDateString = eventDate,
                eventTypeId = eventTypeId,
                supportsLorviRel = supportsLorviRel,
                eventSource = eventSource,
                eventDescription = eventDescription,
                deviceId = deviceId,
                deviceType = deviceType,
                deviceDescription = deviceDescription,
                deviceRoleValues = deviceRoleValues,
                eventComment = eventComment,
                videoStreamTypeValue = videoStreamTypeValue,
                videoStreamLink = videoStreamLink,
                eventId = eventId,
                commandStatusValue = cancellableCommandStatus,
                thumbnailUrl = thumbnailUrl,
                thumbnailTimestamp = thumbnailTimestamp,
                classificationTypeValue = classificationTypeValue,
                customIconValue = customIconValue,
                associateDeviceEventInfo = associateDeviceEventInfo as AssociateDeviceEventInfo
            )
        } else {
            // The types must match EventHistoryItem's constructor parameters in order, followed by
            // the Int mask and the marker class of Kotlin's defaults constructor; a mismatch after
            // changing the class throws NoSuchMethodException at the first item that has a key
            // missing.
            val localConstructor: Constructor<EventHistoryItem> =
                constructorRef ?: EventHistoryItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    AssociateDeviceEventInfo::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // The mask follows the nineteen field values and the trailing null fills the marker
            // slot; exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            localConstructor.newInstance(
                eventDate,
                eventTypeId,
                supportsLorviRel,
                eventSource,
                eventDescription,
                deviceId,
                deviceType,
                deviceDescription,
                deviceRoleValues,
                eventComment,
                videoStreamTypeValue,
                videoStreamLink,
                eventId,
                cancellableCommandStatus,
                thumbnailUrl,
                thumbnailTimestamp,
                classificationTypeValue,
                customIconValue,
                associateDeviceEventInfo,
                mask,
                null
            )
        }
        result.apply {
            // This overwrites the constructed value only when the key was read; otherwise the item
            // keeps the commandStatus its own initializer gave it.
            this.commandStatus = commandStatus ?: this.commandStatus
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: EventHistoryItem?) {
        // A null item is rejected outright; callers that need null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under the names fromJson reads, including commandStatus, so a
        // written item parses back through the same branches.
        writer.beginObject()
        writer.name("EventDate")
        stringAdapter.toJson(writer, value_.eventDateString)
        writer.name("EventTypeId")
        intAdapter.toJson(writer, value_.eventTypeId)
        writer.name("SupportsLorviRel")
        booleanAdapter.toJson(writer, value_.supportsLorviRel)
        writer.name("EventSource")
        stringAdapter.toJson(writer, value_.eventSource)
        writer.name("EventDescription")
        stringAdapter.toJson(writer, value_.eventDescription)
        writer.name("DeviceId")
        intAdapter.toJson(writer, value_.deviceId)
        writer.name("DeviceType")
        intAdapter.toJson(writer, value_.deviceType)
        writer.name("DeviceDescription")
        stringAdapter.toJson(writer, value_.deviceDescription)
        writer.name("DeviceRoleValues")
        listOfIntegerAdapter.toJson(writer, value_.deviceRoleValues)
        writer.name("EventComment")
        stringAdapter.toJson(writer, value_.eventComment)
        writer.name("VideoStreamType")
        intAdapter.toJson(writer, value_.videoStreamTypeValue)
        writer.name("VideoStreamLink")
        stringAdapter.toJson(writer, value_.videoStreamLink)
        writer.name("EventId")
        longAdapter.toJson(writer, value_.eventId)
        writer.name("CancellableCommandStatus")
        intAdapter.toJson(writer, value_.commandStatusValue)
        writer.name("ThumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("ThumbnailTimestamp")
        stringAdapter.toJson(writer, value_.thumbnailTimestamp)
        writer.name("OvClassification")
        intAdapter.toJson(writer, value_.classificationTypeValue)
        writer.name("CustomIcon")
        intAdapter.toJson(writer, value_.customIconValue)
        writer.name("AssociateDeviceEventInfo")
        associateDeviceEventInfoAdapter.toJson(writer, value_.associateDeviceEventInfo)
        writer.name("commandStatus")
        commandStatusAdapter.toJson(writer, value_.commandStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EventHistoryItem)"
}
