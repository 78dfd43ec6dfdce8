package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData
import com.lorvirio.alarmmobile.core.webservice.parser.ForceStringToBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes UpdateTalsaRenProfileNicknameResponse as a JSON object with six capitalised
 * keys. Keys it does not know are skipped.
 */
class UpdateTalsaRenProfileNicknameResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateTalsaRenProfileNicknameResponse>() {

    /**
     * Each name's position here is the index selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "DidSeamlesslyLogin",
            "ErrorMessage",
            "Success",
            "TellaDorNewResponse",
            "SelectedCustomerPermissions",
            "TokenStatus",
        )
    /**
     * The third argument is only the field name used in error messages. It does not change how
     * values are parsed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "didSeamlesslyLogin",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "errorMessage",
    )
    /**
     * Looked up with the ForceStringToBoolean qualifier, so Success is read and written through
     * the adapter Moshi has for that annotation rather than booleanAdapter.
     */
    private val booleanAtForceStringToBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        setOf(ForceStringToBoolean()),
        "isSuccess",
    )
    private val nullableTellaDorNewResponseAdapter: JsonAdapter<TellaDorData?> =
        moshi.adapter(
            TellaDorData::class.java,
            emptySet(),
            "tellaDorNewResponse",
        )
    private val nullableCustomerPermissionItemAdapter: JsonAdapter<CustomerPermissionItem?> =
        moshi.adapter(
            CustomerPermissionItem::class.java,
            emptySet(),
            "selectedCustomerPermissions",
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "tokenStatus",
    )

    override fun fromJson(reader: JsonReader): UpdateTalsaRenProfileNicknameResponse {
        reader.beginObject()

        // Each Set flag records that the key appeared, separately from its value, so an explicit
        // JSON null can be told apart from a missing key.
        var didSeamlesslyLogin: Boolean? = null
        var didSeamlesslyLoginSet = false

        var errorMessage: String? = null
        var errorMessageSet = false
        var isSuccess: Boolean? = null
        var isSuccessSet = false
        var tellaDorNewResponse: TellaDorData? = null
        var tellaDorNewResponseSet = false
        var selectedCustomerPermissions: CustomerPermissionItem? = null
        var selectedCustomerPermissionsSet = false
        var tokenStatus: Int? = null
        var tokenStatusSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unrecognised key are skipped so the reader
                    // lands on the next name.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // DidSeamlesslyLogin, Success and TokenStatus must not be null. A JSON null
                    // for any of them fails with an error naming both the property and the JSON
                    // key.
                    didSeamlesslyLogin = booleanAdapter.fromJson(reader)
                    if (didSeamlesslyLogin == null) {
                        throw Util.unexpectedNull("didSeamlesslyLogin", "DidSeamlesslyLogin", reader)
                    }
                    didSeamlesslyLoginSet = true
                }
                1 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    errorMessageSet = true
                }
                2 -> {
                    isSuccess = booleanAtForceStringToBooleanAdapter.fromJson(reader)
                    if (isSuccess == null) {
                        throw Util.unexpectedNull("isSuccess", "Success", reader)
                    }
                    isSuccessSet = true
                }
                3 -> {
                    tellaDorNewResponse = nullableTellaDorNewResponseAdapter.fromJson(
                        reader,
                    )
                    tellaDorNewResponseSet = true
                }
                4 -> {
                    selectedCustomerPermissions =
                        nullableCustomerPermissionItemAdapter.fromJson(reader)
                    selectedCustomerPermissionsSet = true
                }
                5 -> {
                    tokenStatus = intAdapter.fromJson(reader)
                    if (tokenStatus == null) {
                        throw Util.unexpectedNull("tokenStatus", "TokenStatus", reader)
                    }
                    tokenStatusSet = true
                }
            }
        }
        reader.endObject()
        // Only keys that were present overwrite the object's defaults. A missing key keeps what
        // the no-arg constructor set, while an explicit null for a nullable field replaces it with
        // null.
        return UpdateTalsaRenProfileNicknameResponse().apply {
            if (didSeamlesslyLoginSet) {
                this.didSeamlesslyLogin = didSeamlesslyLogin!!
            }
            if (errorMessageSet) {
                this.errorMessage = errorMessage
            }
            if (isSuccessSet) {
                this.isSuccess = isSuccess!!
            }
            if (tellaDorNewResponseSet) {
                this.tellaDorData = tellaDorNewResponse
            }
            if (selectedCustomerPermissionsSet) {
                this.selectedCustomerPermissions = selectedCustomerPermissions
            }
            if (tokenStatusSet) {
                this.tokenStatus = tokenStatus!!.toInt()
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        updateAmbientGartaNiaNicknameResponse: UpdateTalsaRenProfileNicknameResponse?,
    ) {
        // A null response cannot be written directly. Wrap this adapter with nullSafe() to emit
        // JSON null.
        if (updateAmbientGartaNiaNicknameResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are named on every write, in the same order as the options list.
        writer.beginObject()
        writer.name("DidSeamlesslyLogin")
        booleanAdapter.toJson(
            writer,
            updateAmbientGartaNiaNicknameResponse.didSeamlesslyLogin,
        )

        writer.name("ErrorMessage")
        nullableStringAdapter.toJson(
            writer,
            updateAmbientGartaNiaNicknameResponse.errorMessage,
        )

        writer.name("Success")
        booleanAtForceStringToBooleanAdapter.toJson(
            writer,
            updateAmbientGartaNiaNicknameResponse.isSuccess,
        )

        writer.name("TellaDorNewResponse")
        nullableTellaDorNewResponseAdapter.toJson(
            writer,
            updateAmbientGartaNiaNicknameResponse.tellaDorData,
        )

        writer.name("SelectedCustomerPermissions")
        nullableCustomerPermissionItemAdapter.toJson(
            writer,
            updateAmbientGartaNiaNicknameResponse.selectedCustomerPermissions,
        )

        writer.name("TokenStatus")
        intAdapter.toJson(
            writer,
            updateAmbientGartaNiaNicknameResponse.tokenStatus,
        )

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"UpdateTalsaRenProfileNicknameResponse"})"
}
