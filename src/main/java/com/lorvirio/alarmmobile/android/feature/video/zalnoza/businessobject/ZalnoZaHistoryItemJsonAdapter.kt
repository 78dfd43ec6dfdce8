/*
 * Converts between JSON objects and ZalnoZaHistoryItem with Moshi. It maps the service's
 * capitalised keys to constructor parameters, and maps two extra keys, dateString and date, to
 * properties that are set on the built item afterwards. fromJson accepts keys in any order through
 * one shared Options table and keeps each value in a local. It records in a bitmask which of the
 * fifteen constructor parameters were seen. If all were seen it calls the constructor directly;
 * otherwise it calls, by reflection, the constructor form that fills declared defaults from that
 * mask, and it caches that lookup. toJson writes every property back under the same keys in a
 * fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor
import java.util.Date

class ZalnoZaHistoryItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ZalnoZaHistoryItem>() {
    companion object {
        private const val EVENT_ID_JSON = "EventId"
        private const val CLIP_DATE_JSON = "ClipDate"
        private const val CAMERA_NAME_JSON = "CameraName"
        private const val CLIP_DESCRIPTION_JSON = "ClipDescription"
        private const val CLIP_DURATION_JSON = "ClipDurationMiliSeconds"
        private const val FILE_SIZE_JSON = "FileSizeKb"
        private const val IS_DELETED_JSON = "IsDeleted"
        private const val IS_PROTECTED_JSON = "IsProtected"
        private const val BROADSIGHT_INFO_JSON = "BroadSightInfo"
        private const val IS_DONATED_JSON = "IsDonated"
        private const val THUMBNAIL_JSON = "ThumbnailUrl"
        private const val CLIP_URL_JSON = "ClipUrl"
        private const val START_CLIP_JSON = "StartClipAtSeconds"
        private const val ACCEPTS_FEEDBACK_JSON = "AcceptsFamiliarVehicleFeedback"
        private const val CLASSIFICATION_INFOS_JSON = "ClassificationInfos"
        private const val DATE_STRING_JSON = "dateString"
        private const val DATE_JSON = "date"
    }

    /**
     * Order matters here. selectName returns the position of the matched key in this list, and the
     * when branches in fromJson are numbered by that position, so inserting or reordering a key
     * shifts every branch after it.
     */
    private val options =
        JsonReader.Options.of(
            EVENT_ID_JSON,
            CLIP_DATE_JSON,
            CAMERA_NAME_JSON,
            CLIP_DESCRIPTION_JSON,
            CLIP_DURATION_JSON,
            FILE_SIZE_JSON,
            IS_DELETED_JSON,
            IS_PROTECTED_JSON,
            BROADSIGHT_INFO_JSON,
            IS_DONATED_JSON,
            THUMBNAIL_JSON,
            CLIP_URL_JSON,
            START_CLIP_JSON,
            ACCEPTS_FEEDBACK_JSON,
            CLASSIFICATION_INFOS_JSON,
            DATE_STRING_JSON,
            DATE_JSON,
        )
    /**
     * One adapter per value type is shared by all fields of that type; for example, formAdapter
     * decodes every String field from ClipDate through dateString.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "eventId")
    private val formAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clipString")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "clipDuration")
    private val boolAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "deleted")
    private val broadsightInfoAdapter: JsonAdapter<BroadsightInfo> =
        moshi.adapter(BroadsightInfo::class.java, emptySet(), "broadsightInfo")
    private val classificationInfosAdapter: JsonAdapter<List<ZalnoZaClassificationInfo>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ZalnoZaClassificationInfo::class.java,
            ),
            emptySet(),
            "classificationInfos",
        )
    /**
     * Decodes the date key through the Date adapter registered on the supplied Moshi instance.
     */
    private val dateStringAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

    /**
     * Holds the reflective defaults constructor after its first lookup. It is volatile so other
     * threads see the cached value. If two threads race, both look up the same constructor, so the
     * extra lookup costs only time.
     */
    @Volatile
    private var constructorRef: Constructor<ZalnoZaHistoryItem>? = null

    override fun toString(): String =
        StringBuilder(43).append("GeneratedJsonAdapter(").append("ZalnoZaHistoryItem").append(')').toString()

    override fun fromJson(reader: JsonReader): ZalnoZaHistoryItem {
        // Every bit starts set. Reading one of the first fifteen keys clears its own bit, from 0x1
        // for EventId up to 0x4000 for ClassificationInfos, so any low bit still set marks a
        // constructor parameter that is absent from the JSON.
        var mask = -1
        reader.beginObject()

        // Primitive-typed locals start at 0 or false rather than null because the reflective
        // constructor call below passes them into primitive parameters, where null would fail. For
        // absent keys, the constructor ignores these values and applies the declared default.
        var eventId: Long? = 0L
        var clipString: String? = null
        var cameraName: String? = null
        var clipDescription: String? = null
        var clipDuration: Int? = 0
        var fileSizeKb: Int? = 0
        var deleted: Boolean? = false
        var _protected: Boolean? = false
        var broadsightInfo: BroadsightInfo? = null
        var donated: Boolean? = false
        var thumbnail: String? = null
        var clipUrl: String? = null
        var clipStartSeconds: Int? = 0
        var acceptsFamiliarVehicleFeedback: Boolean? = false
        var classificationInfos: List<ZalnoZaClassificationInfo>? = null
        var dateString: String? = null
        var date: Date? = null

        // A repeated key overwrites the earlier value and just clears the same bit again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null field throws here instead of falling
                    // back to the default; only an absent key gets the default.
                    eventId = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("eventId", EVENT_ID_JSON, reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    clipString =
                        formAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("clipString", CLIP_DATE_JSON, reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    cameraName =
                        formAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("cameraName", CAMERA_NAME_JSON, reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    clipDescription = formAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("clipDescription", CLIP_DESCRIPTION_JSON, reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    clipDuration = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("clipDuration", CLIP_DURATION_JSON, reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    fileSizeKb = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("fileSizeKb", FILE_SIZE_JSON, reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    deleted = boolAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("deleted", IS_DELETED_JSON, reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    _protected =
                        boolAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("protected_", IS_PROTECTED_JSON, reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    // BroadSightInfo is the one nullable parameter. A JSON null is kept as null
                    // and still counts as present, so its default is not used.
                    broadsightInfo = broadsightInfoAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    donated = boolAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("donated", IS_DONATED_JSON, reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    thumbnail = formAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("thumbnailUrl", THUMBNAIL_JSON, reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    clipUrl = formAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("clipUrl", CLIP_URL_JSON, reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    clipStartSeconds = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("startClipAtSeconds", START_CLIP_JSON, reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    acceptsFamiliarVehicleFeedback = boolAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "acceptsFamiliarVehicleFeedback",
                            ACCEPTS_FEEDBACK_JSON,
                            reader,
                        )
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    classificationInfos = classificationInfosAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("classificationInfos", CLASSIFICATION_INFOS_JSON, reader)
                    mask = mask and 0x4000.inv()
                }
                // dateString and date are not constructor parameters, so they have no bit. They
                // are held here and assigned to the built instance after construction.
                15 -> {
                    dateString = formAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("dateString", "dateString", reader)
                    // mask was not updated
                }
                16 -> {
                    date = dateStringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("date", "date", reader)
                }
            }
        }
        reader.endObject()

        // 0x7fff.inv() has every bit set except the low fifteen, which means every constructor key
        // was read. For example, a payload without ClipUrl leaves 0x800 set, so mask equals
        // 0x7fff.inv() or 0x800 and the defaults path is taken.
        val instance =
            if (mask == 0x7fff.inv()) {
                // None of these !! checks can fail. A cleared bit means the matching branch
                // assigned a non-null value, because each branch throws on null first.
                ZalnoZaHistoryItem(
                    eventId!!,
                    clipString!!,
                    cameraName!!,
                    clipDescription!!,
                    clipDuration!!,
                    fileSizeKb!!,
                    deleted!!,
                    _protected!!,
                    broadsightInfo,
                    donated!!,
                    thumbnail!!,
                    clipUrl!!,
                    clipStartSeconds!!,
                    acceptsFamiliarVehicleFeedback!!,
                    classificationInfos!!,
                )
            } else {
                // Looks up the constructor form, with a trailing Int mask and a marker parameter,
                // that Kotlin provides for classes with default arguments. Its parameter list must
                // match ZalnoZaHistoryItem's constructor exactly and in order, or
                // getDeclaredConstructor throws NoSuchMethodException.
                val localConstructor =
                    this.constructorRef ?: ZalnoZaHistoryItem::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        BroadsightInfo::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }
                // The mask tells the constructor which parameters to replace with their declared
                // defaults, and the trailing null fills the marker parameter.
                localConstructor.newInstance(
                    eventId,
                    clipString,
                    cameraName,
                    clipDescription,
                    clipDuration,
                    fileSizeKb,
                    deleted,
                    _protected,
                    broadsightInfo,
                    donated,
                    thumbnail,
                    clipUrl,
                    clipStartSeconds,
                    acceptsFamiliarVehicleFeedback,
                    classificationInfos,
                    mask,
                    null,
                )
            }
        // A missing dateString or date key keeps whatever value the constructed instance already
        // holds instead of overwriting it with null.
        instance.dateString = dateString ?: instance.dateString
        instance.parsedDate = date ?: instance.parsedDate
        return instance
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ZalnoZaHistoryItem?,
    ) {
        // Null is refused here; callers that may write null need the nullSafe() wrapper that the
        // message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, so the output always carries seventeen names, whatever
        // was present when the item was read.
        writer.beginObject()
        writer.name(EVENT_ID_JSON)
        longAdapter.toJson(writer, value_.eventId)
        writer.name(CLIP_DATE_JSON)
        formAdapter.toJson(writer, value_.clipString)
        writer.name(CAMERA_NAME_JSON)
        formAdapter.toJson(writer, value_.cameraName)
        writer.name(CLIP_DESCRIPTION_JSON)
        formAdapter.toJson(writer, value_.clipDescription)
        writer.name(CLIP_DURATION_JSON)
        intAdapter.toJson(writer, value_.clipDuration)
        writer.name(FILE_SIZE_JSON)
        intAdapter.toJson(writer, value_.fileSizeKb)
        writer.name(IS_DELETED_JSON)
        boolAdapter.toJson(writer, value_.deleted)
        writer.name(IS_PROTECTED_JSON)
        boolAdapter.toJson(writer, value_.`protected`)
        writer.name(BROADSIGHT_INFO_JSON)
        broadsightInfoAdapter.toJson(writer, value_.broadsightInfo)
        writer.name(IS_DONATED_JSON)
        boolAdapter.toJson(writer, value_.donated)
        writer.name(THUMBNAIL_JSON)
        formAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name(CLIP_URL_JSON)
        formAdapter.toJson(writer, value_.clipUrl)
        writer.name(START_CLIP_JSON)
        intAdapter.toJson(writer, value_.startClipAtSeconds)
        writer.name(ACCEPTS_FEEDBACK_JSON)
        boolAdapter.toJson(writer, value_.acceptsFamiliarVehicleFeedback)
        writer.name(CLASSIFICATION_INFOS_JSON)
        classificationInfosAdapter.toJson(writer, value_.classificationInfos)
        // These literal names match DATE_STRING_JSON and DATE_JSON. A written item therefore reads
        // back through branches 15 and 16, so its dateString and parsedDate survive the round
        // trip.
        writer.name("dateString")
        formAdapter.toJson(writer, value_.dateString)
        writer.name("date")
        dateStringAdapter.toJson(writer, value_.parsedDate)
        writer.endObject()
    }
}
