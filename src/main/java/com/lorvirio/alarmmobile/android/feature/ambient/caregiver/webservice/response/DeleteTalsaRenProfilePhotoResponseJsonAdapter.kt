package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData
import com.lorvirio.alarmmobile.core.webservice.parser.ForceStringToBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteTalsaRenProfilePhotoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteTalsaRenProfilePhotoResponse>() {
    /**
     * Each name's index in this list is the branch number in fromJson's when, so reordering these
     * names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DidSeamlesslyLogin",
            "ErrorMessage",
            "Success",
            "TellaDorNewResponse",
            "SelectedCustomerPermissions",
            "TokenStatus")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "didSeamlesslyLogin")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "errorMessage")

    private val booleanAtForceStringToBooleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType,
            setOf(ForceStringToBoolean()), "isSuccess")

    private val nullableTellaDorNewResponseAdapter:
            JsonAdapter<TellaDorData?> =
            moshi.adapter(TellaDorData::class.java, emptySet(),
            "tellaDorNewResponse")

    private val nullableCustomerPermissionItemAdapter:
            JsonAdapter<CustomerPermissionItem?> =
            moshi.adapter(CustomerPermissionItem::class.java, emptySet(),
            "selectedCustomerPermissions")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "tokenStatus")

    /**
     * The capacity of 56 is the exact length: 21 for "GeneratedJsonAdapter(", 34 for the type name
     * and 1 for ')'.
     */
    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("DeleteTalsaRenProfilePhotoResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): DeleteTalsaRenProfilePhotoResponse {
        var didSeamlesslyLogin: Boolean? = null
        var errorMessage: String? = null
        var isSuccess: Boolean? = null
        var tellaDorNewResponse: TellaDorData? = null
        var selectedCustomerPermissions: CustomerPermissionItem? = null
        var tokenStatus: Int? = null
        // These flags separate an explicit JSON null from an absent key. An explicit null
        // overwrites the default, while an absent key keeps it.
        var errorMessage_set = false
        var tellaDorNewResponse_set = false
        var selectedCustomerPermissions_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values so the reader stays aligned for
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Non-null fields reject JSON null with an exception instead of falling back
                    // to the default.
                    val value_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("didSeamlesslyLogin",
                            "DidSeamlesslyLogin", reader)

                    didSeamlesslyLogin = value_
                }
                1 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    errorMessage_set = true
                }
                2 -> {
                    // Success is read and written through the adapter qualified with
                    // ForceStringToBoolean, not the plain booleanAdapter.
                    val value_ = booleanAtForceStringToBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccess",
                            "Success", reader)

                    isSuccess = value_
                }
                3 -> {
                    tellaDorNewResponse =
                            nullableTellaDorNewResponseAdapter.fromJson(reader)
                    tellaDorNewResponse_set = true
                }
                4 -> {
                    selectedCustomerPermissions =
                            nullableCustomerPermissionItemAdapter.fromJson(reader)
                    selectedCustomerPermissions_set = true
                }
                5 -> {
                    val value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenStatus",
                            "TokenStatus", reader)

                    tokenStatus = value_
                }
            }
        }
        reader.endObject()
        // Non-null fields whose keys were absent keep the values from the no-argument constructor.
        val result = DeleteTalsaRenProfilePhotoResponse()
        result.didSeamlesslyLogin = didSeamlesslyLogin ?: result.didSeamlesslyLogin
        if (errorMessage_set) {
            result.errorMessage = errorMessage
        }
        result.isSuccess = isSuccess ?: result.isSuccess
        if (tellaDorNewResponse_set) {
            result.tellaDorData = tellaDorNewResponse
        }
        if (selectedCustomerPermissions_set) {
            result.selectedCustomerPermissions = selectedCustomerPermissions
        }
        result.tokenStatus = tokenStatus ?: result.tokenStatus
        return result
    }

    override fun toJson(writer: JsonWriter, value_: DeleteTalsaRenProfilePhotoResponse?) {
        if (value_ == null) {
            // Only non-null values are written here; nullable values need the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DidSeamlesslyLogin")
        booleanAdapter.toJson(writer, value_.didSeamlesslyLogin)
        writer.name("ErrorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("Success")
        booleanAtForceStringToBooleanAdapter.toJson(writer, value_.isSuccess)
        writer.name("TellaDorNewResponse")
        nullableTellaDorNewResponseAdapter.toJson(writer,
                value_.tellaDorData)

        writer.name("SelectedCustomerPermissions")
        nullableCustomerPermissionItemAdapter.toJson(writer,
                value_.selectedCustomerPermissions)

        writer.name("TokenStatus")
        intAdapter.toJson(writer, value_.tokenStatus)
        writer.endObject()
    }
}
