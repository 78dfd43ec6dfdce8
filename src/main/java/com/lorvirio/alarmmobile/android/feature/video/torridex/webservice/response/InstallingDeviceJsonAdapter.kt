/*
 * Converts between InstallingDevice and a JSON object with capitalised keys such as "DeviceId",
 * and back. fromJson takes keys in any order, matching each against a fixed name table and storing
 * its value in a nullable local. Once the object is closed, it builds the instance, supplying
 * defaults for optional keys and throwing for required ones. toJson writes all fourteen keys in
 * one fixed order. Per-type delegate adapters are fetched from the Moshi instance when the adapter
 * is constructed and shared by every field of that type.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InstallingDeviceJsonAdapter(moshi: Moshi) : JsonAdapter<InstallingDevice>() {

    /**
     * The position of each name is the index that selectName returns, so this list must stay
     * aligned with the branches in fromJson; for example "Progress" is index 4 and is handled by
     * the `4 ->` branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "DeviceId",
        "UnitId",
        "IsInstallFinished",
        "IsInstallSuccess",
        "Progress",
        "DeviceName",
        "StatusMessage",
        "ErrorHandlingMessage",
        "CanRestartInstallation",
        "CanRetryInstallationProgress",
        "Identifier",
        "ModelName",
        "ModalInformation",
        "PostInstallationSteps"
    )

    /**
     * A single Int adapter serves deviceId, unitId and progress; the Boolean and String adapters
     * below are likewise shared by all fields of their type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "deviceId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isInstallFinished"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "deviceName"
    )

    private val modalInformationAdapter: JsonAdapter<ModalInformation?> = moshi.adapter(
        ModalInformation::class.java,
        emptySet(),
        "modalInformation"
    )

    /**
     * Decodes and encodes a List of PostInstallationStepJsonWrapper, built as a parameterized type
     * so that Moshi knows the element type; the property it fills may be null.
     */
    private val stringListAdapter: JsonAdapter<List<PostInstallationStepJsonWrapper>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PostInstallationStepJsonWrapper::class.java),
        emptySet(),
        "postInstallationJsonWrapperSteps"
    )

    override fun fromJson(reader: JsonReader): InstallingDevice {
        // Each local stays null until its key is read, which lets the code tell an absent key from
        // a present one after the loop.
        var deviceIdValue: Int? = null
        var unitIdValue: Int? = null
        var isInstallFinishedValue: Boolean? = null
        var isInstallSuccessValue: Boolean? = null
        var progressValue: Int? = null
        var deviceNameValue: String? = null
        var statusMessageValue: String? = null
        var errorMessageValue: String? = null
        var canRestartInstallationValue: Boolean? = null
        var canRetryInstallationValue: Boolean? = null
        var identifierValue: String? = null
        var modelNameValue: String? = null
        var modalInformationValue: ModalInformation? = null
        var postInstallationStepsValue: List<PostInstallationStepJsonWrapper>? = null

        reader.beginObject()

        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // simply assigns.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                // An explicit JSON null for a non-null field throws instead of falling back to its
                // default: "DeviceId": null fails, while an omitted DeviceId becomes -1.
                0 -> deviceIdValue = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceId", "DeviceId", reader)
                1 -> unitIdValue = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unitId", "UnitId", reader)
                2 -> isInstallFinishedValue = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isInstallFinished", "IsInstallFinished", reader)
                3 -> isInstallSuccessValue = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isInstallSuccess", "IsInstallSuccess", reader)
                4 -> progressValue = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("progress", "Progress", reader)
                5 -> deviceNameValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceName", "DeviceName", reader)
                6 -> statusMessageValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusMessage", "StatusMessage", reader)
                7 -> errorMessageValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorMessage", "ErrorHandlingMessage", reader)
                8 -> canRestartInstallationValue = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("canRestartInstallation", "CanRestartInstallation", reader)
                9 -> canRetryInstallationValue = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("canRetryInstallation", "CanRetryInstallationProgress", reader)
                10 -> identifierValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("identifier", "Identifier", reader)
                11 -> modelNameValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("modelName", "ModelName", reader)
                // These two nested values have no null check, so a JSON null leaves them null, the
                // same as when the key is absent.
                12 -> modalInformationValue = modalInformationAdapter.fromJson(reader)
                13 -> postInstallationStepsValue = stringListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped, name first and then value, so extra fields in the
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Closing the object before building ensures the whole object was consumed, leaving the
        // reader positioned after it.
        reader.endObject()

        // Absent ids default to -1 and absent strings to "", matching the constructor defaults;
        // the two install flags, progress and the two restart/retry flags are required, and a
        // missing one throws missingProperty naming both the Kotlin and JSON names.
        return InstallingDevice(
            deviceId = deviceIdValue ?: -1,
            unitId = unitIdValue ?: -1,
            isInstallFinished = isInstallFinishedValue ?: throw Util.missingProperty(
                "isInstallFinished",
                "IsInstallFinished",
                reader
            ),
            isInstallSuccess = isInstallSuccessValue ?: throw Util.missingProperty(
                "isInstallSuccess",
                "IsInstallSuccess",
                reader
            ),
            progress = progressValue ?: throw Util.missingProperty(
                "progress",
                "Progress",
                reader
            ),
            deviceName = deviceNameValue ?: "",
            statusMessage = statusMessageValue ?: "",
            errorMessage = errorMessageValue ?: "",
            canRestartInstallation = canRestartInstallationValue ?: throw Util.missingProperty(
                "canRestartInstallation",
                "CanRestartInstallation",
                reader
            ),
            canRetryInstallation = canRetryInstallationValue ?: throw Util.missingProperty(
                "canRetryInstallation",
                "CanRetryInstallationProgress",
                reader
            ),
            identifier = identifierValue ?: "",
            modelName = modelNameValue ?: "",
            modalInformation = modalInformationValue,
            postInstallationJsonWrapperSteps = postInstallationStepsValue
        )
    }

    /**
     * Null values are rejected here; a caller that needs to write null must wrap this adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: InstallingDevice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same fixed order every time, regardless of the order they were
        // read in, and every property is written, including the nested ones.
        writer.beginObject()

        writer.name("DeviceId")
        intAdapter.toJson(writer, value_.deviceId)

        writer.name("UnitId")
        intAdapter.toJson(writer, value_.unitId)

        writer.name("IsInstallFinished")
        booleanAdapter.toJson(writer, value_.isInstallFinished)

        writer.name("IsInstallSuccess")
        booleanAdapter.toJson(writer, value_.isInstallSuccess)

        writer.name("Progress")
        intAdapter.toJson(writer, value_.progress)

        writer.name("DeviceName")
        stringAdapter.toJson(writer, value_.deviceName)

        writer.name("StatusMessage")
        stringAdapter.toJson(writer, value_.statusMessage)

        writer.name("ErrorHandlingMessage")
        stringAdapter.toJson(writer, value_.errorMessage)

        writer.name("CanRestartInstallation")
        booleanAdapter.toJson(writer, value_.canRestartInstallation)

        writer.name("CanRetryInstallationProgress")
        booleanAdapter.toJson(writer, value_.canRetryInstallation)

        writer.name("Identifier")
        stringAdapter.toJson(writer, value_.identifier)

        writer.name("ModelName")
        stringAdapter.toJson(writer, value_.modelName)

        writer.name("ModalInformation")
        modalInformationAdapter.toJson(writer, value_.modalInformation)

        writer.name("PostInstallationSteps")
        stringListAdapter.toJson(writer, value_.postInstallationJsonWrapperSteps)

        writer.endObject()
    }

    /**
     * The capacity equals the exact length of the result,
     * "GeneratedJsonAdapter(InstallingDevice)": 21 characters for the prefix, 16 for the class
     * name and 1 for the closing parenthesis, 38 in all.
     */
    override fun toString(): String = buildString(capacity = 38) {
        append("GeneratedJsonAdapter(")
        append("InstallingDevice")
        append(')')
    }
}
