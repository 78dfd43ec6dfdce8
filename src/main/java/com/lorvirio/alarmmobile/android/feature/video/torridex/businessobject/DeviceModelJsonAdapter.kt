/*
 * Reads and writes DeviceModel JSON by hand, matching each key by its index in a fixed name table
 * and passing each value to an adapter for its type. fromJson gathers values into nullable locals
 * and skips unknown keys. It throws when a required key is null or absent, while
 * CantInstallReason, MacAddress and HasPreviouslyConnected may be missing or null. toJson writes
 * the nine keys in the same order, taking several values from the InstallableModel getters rather
 * than from the raw fields.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DeviceModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceModel>() {
    /**
     * selectName returns a position in this list, so the when branches 0 to 8 in fromJson must
     * keep the same order as these names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ModelName",
            "ImageUrl",
            "CameraType",
            "CanInstall",
            "CantInstallReason",
            "InstallMethodsGroupProperties",
            "PreInstallationSteps",
            "MacAddress",
            "HasPreviouslyConnected",
        )

    /**
     * One String adapter serves both required string keys; the last argument only names the
     * property for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "modelName")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "videoDeviceManufacturerEnumValue")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "canInstall")
    /**
     * Same String type as stringAdapter, but used only where JSON null is allowed:
     * CantInstallReason and MacAddress.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cantInstallReason")
    private val installMethodGroupListAdapter: JsonAdapter<List<InstallMethodsGroupProperties>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, InstallMethodsGroupProperties::class.java),
            emptySet(),
            "installMethodGroup",
        )
    private val preInstallationStepListAdapter: JsonAdapter<List<PreInstallationStep>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PreInstallationStep::class.java),
            emptySet(),
            "preInstallationSteps",
        )
    /**
     * javaObjectType asks for the boxed Boolean, whose adapter returns null for a JSON null
     * instead of failing the way the primitive boolean adapter does.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "hasPreviouslyConnected",
        )

    /**
     * Builds the model in two phases: the loop only records what each key held, and the required
     * checks run after the object is closed.
     */
    override fun fromJson(reader: JsonReader): DeviceModel {
        // Every local starts as null, so after the loop a null means the key was absent or held an
        // allowed null.
        var modelName: String? = null
        var imageUrl: String? = null
        var videoDeviceManufacturerEnumValue: Int? = null
        var canInstall: Boolean? = null
        var cantInstallReason: String? = null
        var installMethodGroup: List<InstallMethodsGroupProperties>? = null
        var preInstallationSteps: List<PreInstallationStep>? = null
        var macAddress: String? = null
        var hasPreviouslyConnected: Boolean? = null

        reader.beginObject()
        // When a key appears twice, the later value overwrites the earlier one, because each
        // branch simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    modelName =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "modelName",
                            "ModelName",
                            reader,
                        )
                1 ->
                    imageUrl =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageUrl", "ImageUrl", reader)
                2 ->
                    videoDeviceManufacturerEnumValue =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "videoDeviceManufacturerEnumValue",
                            "CameraType",
                            reader,
                        )
                3 ->
                    canInstall =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canInstall", "CanInstall", reader)
                // An explicit JSON null and an absent key both leave cantInstallReason null.
                4 -> cantInstallReason = nullableStringAdapter.fromJson(reader)
                5 ->
                    installMethodGroup =
                        installMethodGroupListAdapter.fromJson(
                            reader,
                        ) ?: throw unexpectedNull(
                            "installMethodGroup",
                            "InstallMethodsGroupProperties",
                            reader,
                        )
                6 ->
                    preInstallationSteps =
                        preInstallationStepListAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "preInstallationSteps",
                            "PreInstallationSteps",
                            reader,
                        )
                7 -> macAddress = nullableStringAdapter.fromJson(reader)
                8 -> hasPreviouslyConnected = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing required keys are only detected after this point, so an absent ModelName raises
        // missingProperty, while "ModelName": null has already raised unexpectedNull inside the
        // loop.
        reader.endObject()

        // For example, an object that has every required key except PreInstallationSteps reaches
        // this call and throws missingProperty for preInstallationSteps; the three optional values
        // are passed through as they are, null included.
        return DeviceModel(
            modelName = modelName ?: throw missingProperty("modelName", "ModelName", reader),
            imageUrl = imageUrl ?: throw missingProperty("imageUrl", "ImageUrl", reader),
            videoDeviceManufacturerEnumValue =
                videoDeviceManufacturerEnumValue ?: throw missingProperty(
                    "videoDeviceManufacturerEnumValue",
                    "CameraType",
                    reader,
                ),
            canInstall = canInstall ?: throw missingProperty("canInstall", "CanInstall", reader),
            cantInstallReason = cantInstallReason,
            installMethodGroup =
                installMethodGroup ?: throw missingProperty(
                    "installMethodGroup",
                    "InstallMethodsGroupProperties",
                    reader,
                ),
            preInstallationSteps =
                preInstallationSteps ?: throw missingProperty(
                    "preInstallationSteps",
                    "PreInstallationSteps",
                    reader,
                ),
            macAddress = macAddress,
            hasPreviouslyConnected = hasPreviouslyConnected,
        )
    }

    /**
     * Writes every key in the same order as the options table and refuses a null model, so callers
     * that need null support must wrap the adapter with nullSafe.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: DeviceModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("ModelName")
        // Written from the interface getters: description returns modelName, isSupported returns
        // canInstall and displayName returns cantInstallReason (an empty one is written as null),
        // so a write followed by a read restores the same fields.
        stringAdapter.toJson(writer, value_.description)

        writer.name("ImageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)

        writer.name("CameraType")
        intAdapter.toJson(writer, value_.videoDeviceManufacturerEnumValue)

        writer.name("CanInstall")
        booleanAdapter.toJson(writer, value_.isSupported)

        writer.name("CantInstallReason")
        // takeUnless turns an empty displayName into JSON null. For example, cantInstallReason
        // null gives displayName "", which is written as null and read back as null.
        nullableStringAdapter.toJson(writer, value_.displayName.takeUnless { it.isNullOrEmpty() })

        writer.name("InstallMethodsGroupProperties")
        installMethodGroupListAdapter.toJson(writer, value_.installMethodsGroups)

        writer.name("PreInstallationSteps")
        preInstallationStepListAdapter.toJson(writer, value_.preInstallationSteps)

        writer.name("MacAddress")
        // Null values go through the nullable adapters, and whether their key then appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.macAddress)

        writer.name("HasPreviouslyConnected")
        nullableBooleanAdapter.toJson(writer, value_.hasPreviouslyConnected)
        writer.endObject()
    }

    /**
     * This text is only a label for when the adapter is printed and has no effect on reading or
     * writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"DeviceModel"})"
}
