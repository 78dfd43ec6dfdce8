/*
 * Converts JSON objects with capitalized names such as DeviceId to and from
 * VideoSettingsDeviceItemDataModel instances through Moshi. Reading walks the object once and
 * matches each name to a fixed option list by index. Values go into locals, and a bit mask records
 * which constructor parameters with defaults were actually present. Once the object closes, a full
 * mask selects the ordinary constructor. Otherwise a reflectively found constructor that takes the
 * mask is called so the class's own defaults fill the gaps, and that constructor is cached across
 * calls. Writing emits all nineteen names in a fixed order, handing each value to a per-type
 * adapter.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.main.model

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.BatteryInformation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class VideoSettingsDeviceItemDataModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoSettingsDeviceItemDataModel>() {
    /**
     * Position in this list is the index selectName returns, and each index is tied to one branch
     * in fromJson and, for defaulted fields, to one mask bit, so reordering or inserting names
     * shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DeviceId", "UnitId", "Name",
            "SmallImageURL", "MediumImageURL", "LargeImageURL", "Model", "MacAddress",
            "ConnectedSvr", "IsAlertCamera", "LightCameraType", "IsDoorbellCamera",
            "SupportsTwoWayAudio", "SupportsSDCardRecording", "HasVideoSettings",
            "SupportsRecordingRules", "IsCameraNameLocked", "FormattedSupportPhoneNumber",
            "BatteryInformation")

    /**
     * One Int adapter serves deviceId, unitId and lightCameraType, and the string and boolean
     * adapters below are likewise shared by every field of their type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "deviceId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    private val connectedSvrAdapter:
            JsonAdapter<VideoSettingsDeviceItemDataModel.ConnectedSvrDataModel> =
            moshi.adapter<VideoSettingsDeviceItemDataModel.ConnectedSvrDataModel>(
            VideoSettingsDeviceItemDataModel.ConnectedSvrDataModel::class.java, emptySet(),
            "connectedSvr")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isAlertCamera")

    private val batteryInformationAdapter: JsonAdapter<BatteryInformation> =
            moshi.adapter<BatteryInformation>(BatteryInformation::class.java, emptySet(),
            "batteryInformation")

    /**
     * Holds the synthetic constructor, looked up on the first read that needs defaults; volatile
     * so a stored reference is seen by other threads, and concurrent first reads may each look it
     * up and store the same constructor.
     */
    @Volatile
    private var constructorRef:
            Constructor<VideoSettingsDeviceItemDataModel>? =
            null

    /**
     * Throws unexpectedNull when a non-nullable field holds JSON null, and missingProperty when a
     * required field (the first eight names plus IsAlertCamera) is absent; unknown names are
     * skipped, and a repeated name overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): VideoSettingsDeviceItemDataModel? {
        var deviceId: Int? = null
        var unitId: Int? = null
        var name: String? = null
        var smallImageUrl: String? = null
        var mediumImageUrl: String? = null
        var largeImageUrl: String? = null
        var model: String? = null
        var macAddress: String? = null
        var connectedSvr: VideoSettingsDeviceItemDataModel.ConnectedSvrDataModel? = null
        var isAlertCamera: Boolean? = null
        // Defaulted primitives start at placeholder 0 or false rather than null because the
        // reflective call below cannot pass null into a primitive parameter; while their mask bit
        // stays set, the class default replaces the placeholder.
        var lightCameraType: Int? = 0
        var isDoorbellCamera: Boolean? = false
        var supportsTwoWayAudio: Boolean? = false
        var supportsSdCardRecording: Boolean? = false
        var hasVideoSettings: Boolean? = false
        var supportsRecordingRules: Boolean? = false
        var isCameraNameLocked: Boolean? = false
        var formattedSupportPhoneNumber: String? = null
        var batteryInformation: BatteryInformation? = null
        // A set bit marks a parameter with a default value that was not read.
        var mask0 = -1
        // beginObject and endObject fail when the JSON value is not an object, so arrays and
        // scalars are rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1 for any other
            // name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a whole nested object or array, so unknown fields of any
                    // shape are ignored.
                    reader.skipValue()
                }
                0 -> {
                    // Required fields have no mask bit; whether they appeared is checked by the
                    // null tests after the loop.
                    deviceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                            "DeviceId", reader)
                }
                1 -> {
                    unitId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitId",
                            "UnitId", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "Name", reader)
                }
                3 -> {
                    smallImageUrl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("smallImageUrl", "SmallImageURL", reader)
                }
                4 -> {
                    mediumImageUrl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("mediumImageUrl", "MediumImageURL", reader)
                }
                5 -> {
                    largeImageUrl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("largeImageUrl", "LargeImageURL", reader)
                }
                6 -> {
                    model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model",
                            "Model", reader)
                }
                7 -> {
                    macAddress = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("macAddress", "MacAddress", reader)
                }
                8 -> {
                    // Bit n of mask0 matches constructor parameter n, so ConnectedSvr, parameter
                    // 8, clears 0x100 (1 shl 8).
                    connectedSvr = connectedSvrAdapter.fromJson(reader)

                    // This property is nullable, but if the server returns JSON null, the default
                    // value will not be applied.
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // IsAlertCamera is required, so like the first eight fields it clears no bit,
                    // and bit 9 (0x200) stays set in every mask.
                    isAlertCamera = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isAlertCamera", "IsAlertCamera", reader)
                }
                10 -> {
                    // From here each defaulted field clears the bit for its own index, from 10
                    // giving 0x400 up to 18 giving 0x40000.
                    lightCameraType = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("lightCameraType", "LightCameraType", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    isDoorbellCamera = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isDoorbellCamera", "IsDoorbellCamera", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    supportsTwoWayAudio = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("supportsTwoWayAudio", "SupportsTwoWayAudio", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    supportsSdCardRecording = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("supportsSdCardRecording", "SupportsSDCardRecording",
                            reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    hasVideoSettings = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("hasVideoSettings", "HasVideoSettings", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    supportsRecordingRules = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("supportsRecordingRules", "SupportsRecordingRules", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    isCameraNameLocked = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isCameraNameLocked", "IsCameraNameLocked", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    // Must be non-null when present even though its placeholder is null; when
                    // absent, its bit stays set and the class default replaces that null.
                    formattedSupportPhoneNumber = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("formattedSupportPhoneNumber",
                            "FormattedSupportPhoneNumber", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    // Clears bit 18, the highest defaulted parameter.
                    batteryInformation = batteryInformationAdapter.fromJson(reader)

                    // This property is nullable, but if the server returns JSON null, the default
                    // value will not be applied.
                    mask0 = mask0 and 0x40000.inv()
                }
            }
        }
        // Required-field checks run only after the object closes, so a missing field is reported
        // after the whole object has been read.
        reader.endObject()
        // Clearing bits 8 and 10 to 18 from -1 leaves 0xfff802ff, so equality means every
        // defaulted field appeared, and the casts on this path then cannot fail because each cast
        // field was given a non-null value when its bit was cleared; for example, JSON lacking
        // only FormattedSupportPhoneNumber keeps 0x20000 set, gives 0xfffa02ff and takes the
        // reflective path.
        if (mask0 == 0xfff802ff.toInt()) {
            // Every parameter with a default value was read, so the primary constructor is used.
            return VideoSettingsDeviceItemDataModel(
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "DeviceId", reader),
                unitId = unitId ?: throw Util.missingProperty("unitId", "UnitId", reader),
                name = name ?: throw Util.missingProperty("name", "Name", reader),
                smallImageUrl = smallImageUrl ?: throw Util.missingProperty("smallImageUrl",
                        "SmallImageURL", reader),
                mediumImageUrl = mediumImageUrl ?: throw Util.missingProperty("mediumImageUrl",
                        "MediumImageURL", reader),
                largeImageUrl = largeImageUrl ?: throw Util.missingProperty("largeImageUrl",
                        "LargeImageURL", reader),
                model = model ?: throw Util.missingProperty("model", "Model", reader),
                macAddress = macAddress ?: throw Util.missingProperty("macAddress", "MacAddress",
                        reader),
                connectedSvr = connectedSvr,
                isAlertCamera = isAlertCamera ?: throw Util.missingProperty("isAlertCamera",
                        "IsAlertCamera", reader),
                lightCameraType = lightCameraType as Int,
                isDoorbellCamera = isDoorbellCamera as Boolean,
                supportsTwoWayAudio = supportsTwoWayAudio as Boolean,
                supportsSdCardRecording = supportsSdCardRecording as Boolean,
                hasVideoSettings = hasVideoSettings as Boolean,
                supportsRecordingRules = supportsRecordingRules as Boolean,
                isCameraNameLocked = isCameraNameLocked as Boolean,
                formattedSupportPhoneNumber = formattedSupportPhoneNumber as String,
                batteryInformation = batteryInformation
            )
        }

        // Some parameters were not read; the synthetic constructor applies their defaults.
        val localConstructorRef: Constructor<VideoSettingsDeviceItemDataModel> =
                this.constructorRef ?: VideoSettingsDeviceItemDataModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                VideoSettingsDeviceItemDataModel.ConnectedSvrDataModel::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, BatteryInformation::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the found constructor so later reads skip the reflective lookup.
            this.constructorRef = it
        }
        // Arguments follow the declared parameter order, then mask0 and a null marker, matching
        // the parameter types looked up above; placeholders for parameters whose bit is still set
        // are replaced by the class defaults.
        return localConstructorRef.newInstance(
                deviceId ?: throw Util.missingProperty("deviceId", "DeviceId", reader),
                unitId ?: throw Util.missingProperty("unitId", "UnitId", reader),
                name ?: throw Util.missingProperty("name", "Name", reader),
                smallImageUrl ?: throw Util.missingProperty("smallImageUrl", "SmallImageURL",
                        reader),
                mediumImageUrl ?: throw Util.missingProperty("mediumImageUrl", "MediumImageURL",
                        reader),
                largeImageUrl ?: throw Util.missingProperty("largeImageUrl", "LargeImageURL",
                        reader),
                model ?: throw Util.missingProperty("model", "Model", reader),
                macAddress ?: throw Util.missingProperty("macAddress", "MacAddress", reader),
                connectedSvr,
                isAlertCamera ?: throw Util.missingProperty("isAlertCamera", "IsAlertCamera",
                        reader),
                lightCameraType,
                isDoorbellCamera,
                supportsTwoWayAudio,
                supportsSdCardRecording,
                hasVideoSettings,
                supportsRecordingRules,
                isCameraNameLocked,
                formattedSupportPhoneNumber,
                batteryInformation,
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Writes every property under the same names and in the same order as options; a null
     * top-level value is rejected, so callers that must write null wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: VideoSettingsDeviceItemDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("DeviceId")
        intAdapter.toJson(writer, value_.deviceId)
        writer.name("UnitId")
        intAdapter.toJson(writer, value_.unitId)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("SmallImageURL")
        stringAdapter.toJson(writer, value_.smallImageUrl)
        writer.name("MediumImageURL")
        stringAdapter.toJson(writer, value_.mediumImageUrl)
        writer.name("LargeImageURL")
        stringAdapter.toJson(writer, value_.largeImageUrl)
        writer.name("Model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("MacAddress")
        stringAdapter.toJson(writer, value_.macAddress)
        writer.name("ConnectedSvr")
        connectedSvrAdapter.toJson(writer, value_.connectedSvr)
        writer.name("IsAlertCamera")
        booleanAdapter.toJson(writer, value_.isAlertCamera)
        writer.name("LightCameraType")
        intAdapter.toJson(writer, value_.lightCameraType)
        writer.name("IsDoorbellCamera")
        booleanAdapter.toJson(writer, value_.isDoorbellCamera)
        writer.name("SupportsTwoWayAudio")
        booleanAdapter.toJson(writer, value_.supportsTwoWayAudio)
        writer.name("SupportsSDCardRecording")
        booleanAdapter.toJson(writer, value_.supportsSdCardRecording)
        writer.name("HasVideoSettings")
        booleanAdapter.toJson(writer, value_.hasVideoSettings)
        writer.name("SupportsRecordingRules")
        booleanAdapter.toJson(writer, value_.supportsRecordingRules)
        writer.name("IsCameraNameLocked")
        booleanAdapter.toJson(writer, value_.isCameraNameLocked)
        writer.name("FormattedSupportPhoneNumber")
        stringAdapter.toJson(writer, value_.formattedSupportPhoneNumber)
        writer.name("BatteryInformation")
        batteryInformationAdapter.toJson(writer, value_.batteryInformation)
        writer.endObject()
    }

    override fun toString(): String {
        // 54 is the exact length of the resulting text, so the builder never grows.
        return (54).let { sb -> StringBuilder(sb).apply {
                append("GeneratedJsonAdapter(")
                append("VideoSettingsDeviceItemDataModel")
                append(')')
            }.toString()
        }
    }
}
