/*
 * Converts SnapshotItem objects to and from JSON with Moshi, resolving one adapter per value type
 * up front. Reading walks the keys once and matches each one by its position in the options list.
 * It throws on explicit nulls, skips unknown keys, and records in a bit mask which of the eleven
 * constructor fields appeared. When all eleven are present the item is built directly; otherwise a
 * reflected defaults constructor, looked up once and cached, fills the absent ones. The dateString
 * and date keys are applied after construction, and writing always emits all thirteen keys.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Moshi JSON adapter for [SnapshotItem].
 *
 * When any constructor field is missing from the JSON, the item is built through the
 * defaults constructor found by reflection, so the missing fields take their default values.
 */
class SnapshotItemJsonAdapter(moshi: Moshi) : JsonAdapter<SnapshotItem>() {
    /**
     * Key order matters: selectName returns the index of the matched name in this list, and
     * fromJson maps each index to one field, so inserting or reordering names changes which field
     * a key fills. Matching is exact, so a key such as "snapshotId" counts as unknown and is
     * skipped.
     */
    private val options = JsonReader.Options.of(
        "SnapshotId",
        "StoryId",
        "DeviceId",
        "UnitId",
        "OvReadyEventId",
        "CameraName",
        "LowResolutionFilename",
        "HighResolutionFilename",
        "Description",
        "IsProtected",
        "TimestampUtc",
        "dateString",
        "date",
    )

    /**
     * Each adapter is resolved once from the given Moshi instance; intAdapter and stringAdapter
     * are each shared by several fields in both directions.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "snapshotID")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storyId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "deviceId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "protected")
    /**
     * Moshi has no built-in Date adapter, so the Moshi instance passed in must supply one for this
     * lookup to succeed.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

    @Volatile
    private var cachedConstructor: Constructor<SnapshotItem>? = null

    /**
     * Builds a new item per call. A key that appears twice is read both times, the later value
     * wins, and its mask bit simply stays cleared.
     */
    override fun fromJson(reader: JsonReader): SnapshotItem {
        var snapshotIdRaw = 0L
        var storyId: String? = null
        var deviceId = 0
        var unitId = 0
        var eventId = 0L
        var cameraName: String? = null
        var lowResolutionFilename: String? = null
        var highResolutionFilename: String? = null
        var description: String? = null
        var isProtected = false
        var timestamp: String? = null
        var dateString: String? = null
        var parsedDate: Date? = null
        // Bit n, for n from 0 to 10, stays set while the constructor field at option index n is
        // absent, and each matching branch clears it; starting from -1 leaves every bit above 10
        // set as well.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value are consumed so the reader stays aligned on the
                    // next key; a nested object or array value is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        // Util.unexpectedNull builds the exception naming both the property and
                        // the JSON key; every branch below repeats this check before storing its
                        // value.
                        throw Util.unexpectedNull("snapshotID", "SnapshotId", reader)
                    }
                    snapshotIdRaw = value
                    // Clears bit 0, so SnapshotId on its own takes the mask from -1 to -2.
                    mask = mask and 1.inv()
                    continue
                }

                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("storyId", "StoryId", reader)
                    }
                    storyId = value
                    mask = mask and 2.inv()
                    continue
                }

                2 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("deviceId", "DeviceId", reader)
                    }
                    deviceId = value
                    mask = mask and 4.inv()
                    continue
                }

                3 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("unitId", "UnitId", reader)
                    }
                    unitId = value
                    mask = mask and 8.inv()
                    continue
                }

                4 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("eventId", "OvReadyEventId", reader)
                    }
                    eventId = value
                    mask = mask and 16.inv()
                    continue
                }

                5 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("camerasName", "CameraName", reader)
                    }
                    cameraName = value
                    mask = mask and 32.inv()
                    continue
                }

                6 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("lowResolutionFilename", "LowResolutionFilename", reader)
                    }
                    lowResolutionFilename = value
                    mask = mask and 64.inv()
                    continue
                }

                7 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("highResolutionFilename", "HighResolutionFilename", reader)
                    }
                    highResolutionFilename = value
                    mask = mask and 128.inv()
                    continue
                }

                8 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("snapshotDescription", "Description", reader)
                    }
                    description = value
                    mask = mask and 256.inv()
                    continue
                }

                9 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("protected_", "IsProtected", reader)
                    }
                    isProtected = value
                    mask = mask and 512.inv()
                    continue
                }

                10 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("timestamp", "TimestampUtc", reader)
                    }
                    timestamp = value
                    mask = mask and 1024.inv()
                    continue
                }

                11 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("dateString", "dateString", reader)
                    }
                    dateString = value
                    // dateString and date have no mask bit because they are not constructor
                    // arguments; they are only held here until the object exists.
                    continue
                }

                12 -> {
                    val value = dateAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                    parsedDate = value
                    continue
                }

                else -> {}
            }
        }

        reader.endObject()

        val obj: SnapshotItem
        // -2048 means all eleven constructor fields were present in the JSON
        if (mask == -2048) {
            // The casts cannot fail here, since every string field was assigned from a value
            // already checked against null.
            obj = SnapshotItem(
                snapshotIdRaw,
                storyId as String,
                deviceId,
                unitId,
                eventId,
                cameraName as String,
                lowResolutionFilename as String,
                highResolutionFilename as String,
                description as String,
                isProtected,
                timestamp as String,
            )
        } else {
            // Reached when some field is missing. For example, JSON without TimestampUtc leaves
            // bit 10 set, so mask is -2048 + 1024 = -1024, and the defaults constructor
            // substitutes the default for that parameter alone, ignoring the null passed in its
            // place.
            val localConstructor = cachedConstructor
            obj = if (localConstructor != null) {
                localConstructor.newInstance(
                    snapshotIdRaw,
                    storyId,
                    deviceId,
                    unitId,
                    eventId,
                    cameraName,
                    lowResolutionFilename,
                    highResolutionFilename,
                    description,
                    isProtected,
                    timestamp,
                    mask,
                    null,
                )
            } else {
                // The parameter types must match the Kotlin synthetic defaults constructor
                // exactly: the eleven constructor types in order, then the Int mask and the marker
                // type. Changing the constructor's fields means updating this list and both
                // argument lists together; the trailing null argument fills the marker parameter.
                SnapshotItem::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType!!,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Long::class.javaPrimitiveType!!,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }.newInstance(
                    snapshotIdRaw,
                    storyId,
                    deviceId,
                    unitId,
                    eventId,
                    cameraName,
                    lowResolutionFilename,
                    highResolutionFilename,
                    description,
                    isProtected,
                    timestamp,
                    mask,
                    null,
                )
            }
        }

        // When either key was absent from the JSON, the object keeps whatever value it already
        // holds for that property.
        obj.dateString = dateString ?: obj.dateString
        obj.parsedDate = parsedDate ?: obj.parsedDate

        return obj
    }

    /**
     * Writes every key in the same order as options, including fields whose values came from
     * defaults when the item was read.
     */
    override fun toJson(writer: JsonWriter, value_: SnapshotItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SnapshotId")
        longAdapter.toJson(writer, value_.snapshotID)
        writer.name("StoryId")
        stringAdapter.toJson(writer, value_.storyId)
        writer.name("DeviceId")
        intAdapter.toJson(writer, value_.deviceId)
        writer.name("UnitId")
        intAdapter.toJson(writer, value_.unitId)
        writer.name("OvReadyEventId")
        longAdapter.toJson(writer, value_.eventId)
        writer.name("CameraName")
        stringAdapter.toJson(writer, value_.camerasName)
        writer.name("LowResolutionFilename")
        stringAdapter.toJson(writer, value_.lowResolutionFilename)
        writer.name("HighResolutionFilename")
        stringAdapter.toJson(writer, value_.highResolutionFilename)
        writer.name("Description")
        stringAdapter.toJson(writer, value_.snapshotDescription)
        writer.name("IsProtected")
        booleanAdapter.toJson(writer, value_.`protected`)
        writer.name("TimestampUtc")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("dateString")
        stringAdapter.toJson(writer, value_.dateString)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    /**
     * The capacity 34 is exactly the length of the resulting text
     * "GeneratedJsonAdapter(SnapshotItem)".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SnapshotItem").append(')')
    }
}
