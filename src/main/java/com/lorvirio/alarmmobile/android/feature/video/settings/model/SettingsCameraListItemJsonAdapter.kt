/*
 * Converts camera settings list entries between JSON and SettingsCameraListItem objects. fromJson
 * matches each key by its index in the options table and skips unknown keys. It fills one local
 * per property and clears a bit in mask for every defaulted property that was present. When all
 * those bits are cleared it calls the constructor directly. Otherwise it looks up the Kotlin
 * default-arguments constructor once, caches it in constructorRef, and passes mask so absent
 * properties get their defaults. toJson writes the same 24 keys back in a fixed order and leaves
 * out the NetworkInfo parameter, which fromJson never reads either.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.model

import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.model.NetworkInfo
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.BatteryInformation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettingsCameraListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingsCameraListItem>() {

    /**
     * The position of each name here is the index selectName returns and the when branch in
     * fromJson handles, so adding, removing or reordering a name must be matched there; a name not
     * in this list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "DeviceId",
        "UnitId",
        "Name",
        "SmallImageURL",
        "MediumImageURL",
        "LargeImageURL",
        "Model",
        "MacAddress",
        "ConnectedSvr",
        "IsAlertCamera",
        "LightCameraType",
        "SupportsTwoWayAudio",
        "IsDoorbellCamera",
        "SupportsSDCardRecording",
        "SupportsRecordingRules",
        "HasVideoSettings",
        "SupportsPrivacyMode",
        "HasNetworkSettings",
        "IsCameraNameLocked",
        "FormattedSupportPhoneNumber",
        "SupportsViewUsageReport",
        "BatteryInformation",
        "SupportsBleDeviceRecovery",
        "IsAudioOnly"
    )

    /**
     * Shared by DeviceId, UnitId and LightCameraType despite the "id" label passed to the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    /**
     * Shared by every String property: Name, the three image URLs, Model, MacAddress and
     * FormattedSupportPhoneNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Reads the nested ConnectedSvr object; unlike the required-value adapters, a null result from
     * it is accepted rather than rejected.
     */
    private val connectedSvrAdapter: JsonAdapter<SettingsCameraListItem.ConnectedSvr> = moshi.adapter(
        SettingsCameraListItem.ConnectedSvr::class.java,
        emptySet(),
        "connectedSvr"
    )

    /**
     * Shared by all twelve Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isAlertCamera"
    )

    /**
     * Reads the nested BatteryInformation object; fromJson keeps a null result from it as it is.
     */
    private val batteryInformationAdapter: JsonAdapter<BatteryInformation> = moshi.adapter(
        BatteryInformation::class.java,
        emptySet(),
        "batteryInformation"
    )

    @Volatile
    private var constructorRef: Constructor<SettingsCameraListItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SettingsCameraListItem"})"

    /**
     * Reads one JSON object into an item. DeviceId through MacAddress, plus IsAlertCamera, are
     * required: they start as null and throw missingProperty if still null after the object ends.
     * A repeated key overwrites the earlier value, and its mask bit simply stays cleared.
     */
    override fun fromJson(reader: JsonReader): SettingsCameraListItem {
        var deviceId: Int? = null
        var unitId: Int? = null
        var name: String? = null
        var smallImageUrl: String? = null
        var mediumImageUrl: String? = null
        var largeImageUrl: String? = null
        var model: String? = null
        var macAddress: String? = null
        var connectedSvr: SettingsCameraListItem.ConnectedSvr? = null
        var isAlertCamera: Boolean? = null
        // From here on the locals start at placeholder values. A placeholder reaches the item only
        // on the direct-constructor path, where every one of these keys was present. Otherwise its
        // set mask bit makes the constructor ignore it and use the class's own default.
        var rawLightCameraType: Int = 0
        var supportsTwoWayAudio: Boolean = false
        var isDoorbellCamera: Boolean = false
        var supportsSdCardRecording: Boolean = false
        var supportsRecordingRules: Boolean = false
        var hasVideoSettings: Boolean = false
        var supportsPrivacyMode: Boolean = false
        var hasNetworkSettings: Boolean = false
        var isCameraNameLocked: Boolean = false
        var formattedSupportPhoneNumber: String? = null
        var supportsViewUsageReport: Boolean = false
        var batteryInformation: BatteryInformation? = null
        var supportsBleDeviceRecovery: Boolean = false
        var isAudioOnly: Boolean = false
        // Each bit marks a constructor parameter whose default value is still to be used
        var mask = -1
        // With mask at -1 all 32 bits start set, and bit n corresponds to constructor parameter n.
        // Bit 8 is connectedSvr, bits 10 to 21 run from rawLightCameraType to batteryInformation,
        // and bits 23 and 24 are supportsBleDeviceRecovery and isAudioOnly. Bit 22, the
        // NetworkInfo parameter, is never cleared.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, so extra fields
                    // from the server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here with unexpectedNull; a
                // missing key is only detected later through missingProperty.
                0 -> deviceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "DeviceId", reader)
                1 -> unitId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitId", "UnitId", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
                3 -> smallImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "smallImageUrl",
                    "SmallImageURL",
                    reader
                )
                4 -> mediumImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mediumImageUrl",
                    "MediumImageURL",
                    reader
                )
                5 -> largeImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "largeImageUrl",
                    "LargeImageURL",
                    reader
                )
                6 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "Model", reader)
                7 -> macAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "macAddress",
                    "MacAddress",
                    reader
                )
                // ConnectedSvr may be JSON null. The bit is cleared whenever the key appears, so
                // an explicit null is passed to the constructor instead of the default.
                8 -> {
                    connectedSvr = connectedSvrAdapter.fromJson(reader)
                    // 0x100 is bit 8, the position of connectedSvr among the constructor
                    // parameters.
                    mask = mask and 0x100.inv()
                }
                // IsAlertCamera is required and has no default bit, so bit 9 is never cleared and
                // its absence always throws.
                9 -> isAlertCamera = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isAlertCamera",
                    "IsAlertCamera",
                    reader
                )
                10 -> {
                    rawLightCameraType =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rawLightCameraType",
                            "LightCameraType",
                            reader
                        )
                    // Clearing 0x400 (bit 10) tells the default-arguments constructor to keep the
                    // value just read instead of its default.
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    supportsTwoWayAudio = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "supportsTwoWayAudio",
                        "SupportsTwoWayAudio",
                        reader
                    )
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    isDoorbellCamera = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isDoorbellCamera",
                        "IsDoorbellCamera",
                        reader
                    )
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    supportsSdCardRecording = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "supportsSdCardRecording",
                        "SupportsSDCardRecording",
                        reader
                    )
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    supportsRecordingRules = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "supportsRecordingRules",
                        "SupportsRecordingRules",
                        reader
                    )
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    hasVideoSettings = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasVideoSettings",
                        "HasVideoSettings",
                        reader
                    )
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    supportsPrivacyMode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "supportsPrivacyMode",
                        "SupportsPrivacyMode",
                        reader
                    )
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    hasNetworkSettings = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasNetworkSettings",
                        "HasNetworkSettings",
                        reader
                    )
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    isCameraNameLocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCameraNameLocked",
                        "IsCameraNameLocked",
                        reader
                    )
                    mask = mask and 0x40000.inv()
                }
                // The local is nullable, but a present FormattedSupportPhoneNumber must still be
                // non-null. Only an absent key leaves it null, and then bit 19 stays set so the
                // default replaces it.
                19 -> {
                    formattedSupportPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "formattedSupportPhoneNumber",
                        "FormattedSupportPhoneNumber",
                        reader
                    )
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    supportsViewUsageReport = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "supportsViewUsageReport",
                        "SupportsViewUsageReport",
                        reader
                    )
                    mask = mask and 0x100000.inv()
                }
                // Like ConnectedSvr, BatteryInformation accepts JSON null and clears bit 21 either
                // way.
                21 -> {
                    batteryInformation = batteryInformationAdapter.fromJson(reader)
                    mask = mask and 0x200000.inv()
                }
                // JSON index 22 maps to bit 23 because constructor parameter 22 is NetworkInfo,
                // which has no JSON key. That is why the masks jump from 0x200000 to 0x800000.
                22 -> {
                    supportsBleDeviceRecovery = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "supportsBleDeviceRecovery",
                        "SupportsBleDeviceRecovery",
                        reader
                    )
                    mask = mask and 0x800000.inv()
                }
                23 -> {
                    isAudioOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isAudioOnly",
                        "IsAudioOnly",
                        reader
                    )
                    mask = mask and 0x1000000.inv()
                }
            }
        }

        // Consuming the closing brace before building the item leaves the reader positioned after
        // this object for whatever reads next.
        reader.endObject()

        // Every optional property was read, so no defaults are needed
        if (mask == -29359361) {
            // -29359361 is the bitwise complement of 0x1BFFD00, the sum of the fifteen bits
            // cleared above (0x100, 0x400 through 0x200000, 0x800000 and 0x1000000), so this path
            // runs only when every one of those keys appeared. The String cast holds because
            // clearing bit 19 required a non-null phone number. networkInfo, not named here, takes
            // its Kotlin default.
            return SettingsCameraListItem(
                id = deviceId ?: throw Util.missingProperty("id", "DeviceId", reader),
                unitId = unitId ?: throw Util.missingProperty("unitId", "UnitId", reader),
                name = name ?: throw Util.missingProperty("name", "Name", reader),
                smallImageUrl = smallImageUrl ?: throw Util.missingProperty("smallImageUrl", "SmallImageURL", reader),
                mediumImageUrl = mediumImageUrl ?: throw Util.missingProperty("mediumImageUrl", "MediumImageURL", reader),
                largeImageUrl = largeImageUrl ?: throw Util.missingProperty("largeImageUrl", "LargeImageURL", reader),
                model = model ?: throw Util.missingProperty("model", "Model", reader),
                macAddress = macAddress ?: throw Util.missingProperty("macAddress", "MacAddress", reader),
                connectedSvr = connectedSvr,
                isAlertCamera = isAlertCamera ?: throw Util.missingProperty("isAlertCamera", "IsAlertCamera", reader),
                rawLightCameraType = rawLightCameraType,
                supportsTwoWayAudio = supportsTwoWayAudio,
                isDoorbellCamera = isDoorbellCamera,
                supportsSdCardRecording = supportsSdCardRecording,
                supportsRecordingRules = supportsRecordingRules,
                hasVideoSettings = hasVideoSettings,
                supportsPrivacyMode = supportsPrivacyMode,
                hasNetworkSettings = hasNetworkSettings,
                isCameraNameLocked = isCameraNameLocked,
                formattedSupportPhoneNumber = formattedSupportPhoneNumber as String,
                supportsViewUsageReport = supportsViewUsageReport,
                batteryInformation = batteryInformation,
                supportsBleDeviceRecovery = supportsBleDeviceRecovery,
                isAudioOnly = isAudioOnly,
            )
        }

        // Some optional properties were absent; the synthetic constructor applies their defaults
        val localConstructor: Constructor<SettingsCameraListItem> = this.constructorRef
            ?: SettingsCameraListItem::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                SettingsCameraListItem.ConnectedSvr::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                BatteryInformation::class.java,
                NetworkInfo::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Passes the 25 parameter values, then mask, then null for the DefaultConstructorMarker
        // slot. For each set bit the constructor ignores the passed placeholder and uses the
        // default. Example: JSON lacking only IsAudioOnly leaves bit 24 (0x1000000) set, so mask
        // is -29359361 + 16777216 = -12582145, and only isAudioOnly and networkInfo get defaults.
        // Required fields still throw missingProperty here.
        return localConstructor.newInstance(
            deviceId ?: throw Util.missingProperty("id", "DeviceId", reader),
            unitId ?: throw Util.missingProperty("unitId", "UnitId", reader),
            name ?: throw Util.missingProperty("name", "Name", reader),
            smallImageUrl ?: throw Util.missingProperty("smallImageUrl", "SmallImageURL", reader),
            mediumImageUrl ?: throw Util.missingProperty("mediumImageUrl", "MediumImageURL", reader),
            largeImageUrl ?: throw Util.missingProperty("largeImageUrl", "LargeImageURL", reader),
            model ?: throw Util.missingProperty("model", "Model", reader),
            macAddress ?: throw Util.missingProperty("macAddress", "MacAddress", reader),
            connectedSvr,
            isAlertCamera ?: throw Util.missingProperty("isAlertCamera", "IsAlertCamera", reader),
            rawLightCameraType,
            supportsTwoWayAudio,
            isDoorbellCamera,
            supportsSdCardRecording,
            supportsRecordingRules,
            hasVideoSettings,
            supportsPrivacyMode,
            hasNetworkSettings,
            isCameraNameLocked,
            formattedSupportPhoneNumber,
            supportsViewUsageReport,
            batteryInformation,
            null,
            supportsBleDeviceRecovery,
            isAudioOnly,
            mask,
            null
        )
    }

    /**
     * Writes all 24 JSON keys in the same order as options, using the same shared adapters as
     * fromJson. A null item throws rather than writing JSON null; wrapping this adapter with
     * nullSafe() is the way to allow null items.
     */
    override fun toJson(writer: JsonWriter, value_: SettingsCameraListItem?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("DeviceId")
        intAdapter.toJson(writer, value_.id)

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
        intAdapter.toJson(writer, value_.rawLightCameraType)

        writer.name("SupportsTwoWayAudio")
        booleanAdapter.toJson(writer, value_.supportsTwoWayAudio)

        writer.name("IsDoorbellCamera")
        booleanAdapter.toJson(writer, value_.isDoorbellCamera)

        writer.name("SupportsSDCardRecording")
        booleanAdapter.toJson(writer, value_.supportsSdCardRecording)

        writer.name("SupportsRecordingRules")
        booleanAdapter.toJson(writer, value_.supportsRecordingRules)

        writer.name("HasVideoSettings")
        booleanAdapter.toJson(writer, value_.hasVideoSettings)

        writer.name("SupportsPrivacyMode")
        booleanAdapter.toJson(writer, value_.supportsPrivacyMode)

        writer.name("HasNetworkSettings")
        booleanAdapter.toJson(writer, value_.hasNetworkSettings)

        writer.name("IsCameraNameLocked")
        booleanAdapter.toJson(writer, value_.isCameraNameLocked)

        writer.name("FormattedSupportPhoneNumber")
        stringAdapter.toJson(writer, value_.formattedSupportPhoneNumber)

        writer.name("SupportsViewUsageReport")
        booleanAdapter.toJson(writer, value_.supportsViewUsageReport)

        writer.name("BatteryInformation")
        batteryInformationAdapter.toJson(writer, value_.batteryInformation)

        writer.name("SupportsBleDeviceRecovery")
        booleanAdapter.toJson(writer, value_.supportsBleDeviceRecovery)

        writer.name("IsAudioOnly")
        booleanAdapter.toJson(writer, value_.isAudioOnly)

        writer.endObject()
    }
}
