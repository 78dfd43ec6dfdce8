/*
 * Reads and writes GetOpenEyeStreamPropertiesResponse as a JSON object whose keys match the
 * options list: OespStreamEndpoint, plus six fields set on the BaseMwsResponse base. fromJson
 * collects each known key into a local, skips unknown keys, builds the response from the endpoint
 * and then copies the other values onto it. toJson writes all seven keys in a fixed order. Each
 * field has its own delegate adapter, created once from the Moshi instance passed to the
 * constructor.
 */
package com.lorvirio.alarmmobile.android.feature.video.svr.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.OespStreamEndpoint
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData
import com.lorvirio.alarmmobile.core.webservice.parser.ForceStringToBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A JSON adapter for [GetOpenEyeStreamPropertiesResponse], including the inherited base response values.
 */
internal class GetOpenEyeStreamPropertiesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetOpenEyeStreamPropertiesResponse>() {

    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson must follow this order; for example, "Success" is index 3.
     */
    private val options = JsonReader.Options.of("OespStreamEndpoint", "DidSeamlesslyLogin", "ErrorMessage", "Success", "TellaDorNewResponse", "SelectedCustomerPermissions", "TokenStatus")

    private val oespStreamEndpointAdapter = moshi.adapter<OespStreamEndpoint>(OespStreamEndpoint::class.java, emptySet(), "oespStreamEndpoint")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "didSeamlesslyLogin")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "errorMessage")

    /**
     * Success is resolved with the ForceStringToBoolean qualifier, so its delegate is whatever
     * adapter the Moshi instance registers for that annotation, not the plain boolean adapter.
     */
    private val booleanAtForceStringToBooleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, setOf(ForceStringToBoolean()), "isSuccess")

    private val nullableTellaDorNewResponseAdapter = moshi.adapter<TellaDorData?>(TellaDorData::class.java, emptySet(), "tellaDorNewResponse")

    private val nullableCustomerPermissionItemAdapter = moshi.adapter<CustomerPermissionItem?>(CustomerPermissionItem::class.java, emptySet(), "selectedCustomerPermissions")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "tokenStatus")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("GetOpenEyeStreamPropertiesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetOpenEyeStreamPropertiesResponse? {
        var oespStreamEndpoint: OespStreamEndpoint? = null
        var didSeamlesslyLogin: Boolean? = null
        var errorMessage: String? = null
        var success: Boolean? = null
        var tellaDorNewResponse: TellaDorData? = null
        var selectedCustomerPermissions: CustomerPermissionItem? = null
        var tokenStatus: Int? = null

        reader.beginObject()
        // These flags tell an explicit JSON null apart from an absent key for the three nullable
        // fields. A key that appears overwrites the BaseMwsResponse default even when its value is
        // null, and an absent key leaves the default in place.
        var errorMessageSet = false
        var tellaDorNewResponseSet = false
        var selectedCustomerPermissionsSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name that is not in options returns -1. Both the name and its value are
                    // skipped, so the reader moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value for a non-null field throws at once. A repeated key overwrites the
                // value read earlier.
                0 -> oespStreamEndpoint = oespStreamEndpointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oespStreamEndpoint", "OespStreamEndpoint", reader)
                1 -> didSeamlesslyLogin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("didSeamlesslyLogin", "DidSeamlesslyLogin", reader)
                2 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    errorMessageSet = true
                }
                3 -> success = booleanAtForceStringToBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccess", "Success", reader)
                4 -> {
                    tellaDorNewResponse = nullableTellaDorNewResponseAdapter.fromJson(reader)
                    tellaDorNewResponseSet = true
                }
                5 -> {
                    selectedCustomerPermissions = nullableCustomerPermissionItemAdapter.fromJson(reader)
                    selectedCustomerPermissionsSet = true
                }
                6 -> tokenStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenStatus", "TokenStatus", reader)
            }
        }
        reader.endObject()

        // A missing OespStreamEndpoint throws missingProperty, because the constructor has no
        // default for it.
        return GetOpenEyeStreamPropertiesResponse(
            oespStreamEndpoint ?: throw Util.missingProperty("oespStreamEndpoint", "OespStreamEndpoint", reader)
        ).apply {
            // For non-null fields, an absent key keeps the value the base class was built with;
            // for example, with no TokenStatus key, this.tokenStatus stays unchanged.
            this.didSeamlesslyLogin = didSeamlesslyLogin ?: this.didSeamlesslyLogin
            if (errorMessageSet) {
                this@apply.errorMessage = errorMessage
            }
            this.isSuccess = success ?: this.isSuccess
            if (tellaDorNewResponseSet) {
                this@apply.tellaDorData = tellaDorNewResponse
            }
            if (selectedCustomerPermissionsSet) {
                this@apply.selectedCustomerPermissions = selectedCustomerPermissions
            }
            this.tokenStatus = tokenStatus ?: this.tokenStatus
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetOpenEyeStreamPropertiesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven names are written. A null nullable value goes through writer.nullValue, and
        // JsonWriter drops that name unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("OespStreamEndpoint")
        oespStreamEndpointAdapter.toJson(writer, value_.oespStreamEndpoint)
        writer.name("DidSeamlesslyLogin")
        booleanAdapter.toJson(writer, value_.didSeamlesslyLogin)
        writer.name("ErrorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("Success")
        booleanAtForceStringToBooleanAdapter.toJson(writer, value_.isSuccess)
        writer.name("TellaDorNewResponse")
        nullableTellaDorNewResponseAdapter.toJson(writer, value_.tellaDorData)
        writer.name("SelectedCustomerPermissions")
        nullableCustomerPermissionItemAdapter.toJson(writer, value_.selectedCustomerPermissions)
        writer.name("TokenStatus")
        intAdapter.toJson(writer, value_.tokenStatus)
        writer.endObject()
    }
}
