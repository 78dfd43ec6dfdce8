/*
 * Reads and writes ContinuousCameraDataModel as a JSON object with seven capitalised keys, using
 * Moshi adapters built once in the constructor. fromJson walks the object key by key, rejects
 * explicit nulls, skips unknown keys and records in mask0 whether SupportsDownloadingThumbnails
 * appeared. Once the object closes, every other property must be present. The model is then built
 * through its primary constructor, or, when the boolean key was absent, through a defaults
 * constructor found by reflection and kept in constructorCache across calls. toJson writes all
 * seven keys back in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class ContinuousCameraDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<ContinuousCameraDataModel>() {
    /**
     * selectName returns a key's position in this list, so the indices 0 to 6 in fromJson depend
     * on this exact order; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DeviceId", "MacAddress", "Name",
        "RecordingDeviceType", "StreamProtocol", "AspectRatio", "SupportsDownloadingThumbnails")

    /**
     * One Int adapter is shared by DeviceId, RecordingDeviceType and StreamProtocol, even though
     * it is named after the first.
     */
    private val deviceIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "deviceId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "macAddress")

    private val aspectRatioAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
        emptySet(), "aspectRatio")

    private val supportsDownloadingThumbnailsAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "supportsDownloadingThumbnails")

    @Volatile
    private var constructorCache: Constructor<ContinuousCameraDataModel>? = null

    override fun fromJson(reader: JsonReader): ContinuousCameraDataModel {
        var deviceId: Int? = null
        var macAddress: String? = null
        var name: String? = null
        var recordingDeviceType: Int? = null
        var streamProtocol: Int? = null
        var aspectRatio: Float? = null
        // Starts as false rather than null because on the reflective path it is only a
        // placeholder, which the defaults constructor ignores while bit 6 of mask0 is still set.
        var supportsDownloadingThumbnails: Boolean? = false
        // A set bit i means parameter i takes its Kotlin default; only bit 6 is ever cleared, so
        // SupportsDownloadingThumbnails is the one optional key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the whole unknown entry lets extra server fields pass without
                    // failing the parse.
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws unexpectedNull at once; an absent key leaves
                    // the local null and is reported after the loop by missingProperty.
                    deviceId = deviceIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "deviceId",
                        "DeviceId", reader)
                }

                1 -> {
                    macAddress = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "macAddress",
                        "MacAddress", reader)
                }

                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "name",
                        "Name", reader)
                }

                3 -> {
                    recordingDeviceType = deviceIdAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("recordingDeviceType",
                            "RecordingDeviceType", reader)
                }

                4 -> {
                    streamProtocol = deviceIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "streamProtocol", "StreamProtocol",
                        reader)
                }

                5 -> {
                    aspectRatio = aspectRatioAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "aspectRatio",
                        "AspectRatio", reader)
                }

                6 -> {
                    supportsDownloadingThumbnails = supportsDownloadingThumbnailsAdapter.fromJson(
                        reader) ?: throw JsonUtil.unexpectedNull("supportsDownloadingThumbnails",
                        "SupportsDownloadingThumbnails",
                        reader)
                    // Clears bit 6 (0x40): -1 and 0xffffffbf gives 0xffffffbf, the value tested
                    // after the loop; a repeated key clears the same bit again with no further
                    // effect.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: all seven keys leave mask0 at 0xffffffbf and take the direct constructor;
        // without SupportsDownloadingThumbnails mask0 stays -1 and the defaults constructor runs.
        // Required keys are checked the same way on both paths.
        return if (mask0 == 0xffffffbf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ContinuousCameraDataModel(deviceId ?: throw JsonUtil.missingProperty("deviceId", "DeviceId",
                reader),
                macAddress ?: throw JsonUtil.missingProperty("macAddress",
                    "MacAddress",
                    reader),
                name ?: throw JsonUtil.missingProperty("name", "Name", reader),
                recordingDeviceType
                    ?: throw JsonUtil.missingProperty("recordingDeviceType",
                        "RecordingDeviceType",
                        reader),
                streamProtocol
                    ?: throw JsonUtil.missingProperty("streamProtocol", "StreamProtocol",
                        reader),
                aspectRatio ?: throw JsonUtil.missingProperty("aspectRatio",
                    "AspectRatio",
                    reader),
                supportsDownloadingThumbnails as Boolean
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ContinuousCameraDataModel> =
                this.constructorCache ?: ContinuousCameraDataModel::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Float::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it
                }
            // The trailing mask0 and null fill the Int mask and marker slots of the looked-up
            // signature, and the Kotlin defaults constructor substitutes the default for each set
            // bit.
            localConstructor.newInstance(deviceId ?: throw JsonUtil.missingProperty("deviceId",
                "DeviceId", reader),
                macAddress ?: throw JsonUtil.missingProperty("macAddress", "MacAddress",
                    reader),
                name ?: throw JsonUtil.missingProperty("name", "Name", reader),
                recordingDeviceType ?: throw JsonUtil.missingProperty("recordingDeviceType",
                    "RecordingDeviceType", reader),
                streamProtocol ?: throw JsonUtil.missingProperty("streamProtocol",
                    "StreamProtocol", reader),
                aspectRatio ?: throw JsonUtil.missingProperty("aspectRatio", "AspectRatio",
                    reader),
                supportsDownloadingThumbnails, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ContinuousCameraDataModel?) {
        if (value == null) {
            // A null model is refused instead of being written as JSON null; nullSafe() wraps the
            // adapter to allow that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names match the options list, and the boolean is always written, so output read back
        // by fromJson takes the direct-constructor path.
        writer.beginObject()
        writer.name("DeviceId")
        deviceIdAdapter.toJson(writer, value.deviceId)
        writer.name("MacAddress")
        stringAdapter.toJson(writer, value.macAddress)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("RecordingDeviceType")
        deviceIdAdapter.toJson(writer, value.recordingDeviceType)
        writer.name("StreamProtocol")
        deviceIdAdapter.toJson(writer, value.streamProtocol)
        writer.name("AspectRatio")
        aspectRatioAdapter.toJson(writer, value.aspectRatio)
        writer.name("SupportsDownloadingThumbnails")
        supportsDownloadingThumbnailsAdapter.toJson(writer, value.supportsDownloadingThumbnails)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(47).append("GeneratedJsonAdapter(").append("ContinuousCameraDataModel").append(
            ')').toString()
    }
}
