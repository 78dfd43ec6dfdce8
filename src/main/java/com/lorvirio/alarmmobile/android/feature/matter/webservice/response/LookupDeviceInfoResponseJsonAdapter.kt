/*
 * Translates the JSON object for LookupDeviceInfoResponse, with keys networkAccessPermission,
 * productName and deviceImageUrl, to and from the response type. The eligibility value is read and
 * written by whatever adapter Moshi supplies for MatterEligibility, and both strings share one
 * String adapter. fromJson requires all three keys with non-null values, ignores any other keys,
 * and builds the response only once the object is closed.
 */
package com.lorvirio.alarmmobile.android.feature.matter.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import feature.matter.commissioning.MatterEligibility
import com.squareup.moshi.internal.Util

class LookupDeviceInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LookupDeviceInfoResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("networkAccessPermission",
            "productName", "deviceImageUrl")

    /**
     * Obtained from the Moshi instance at construction, so any error in finding an adapter for
     * MatterEligibility appears when this class is built rather than on first read.
     */
    private val networkAccessPermissionAdapter: JsonAdapter<MatterEligibility> =
            moshi.adapter(MatterEligibility::class.java, emptySet(), "networkAccessPermission")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "productName")

    override fun toString(): String = "GeneratedJsonAdapter(LookupDeviceInfoResponse)"

    override fun fromJson(reader: JsonReader): LookupDeviceInfoResponse {
        var networkAccessPermission: MatterEligibility? = null
        var productName: String? = null
        var deviceImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result from the delegate adapter, such as for a JSON null, throws at
                    // once.
                    networkAccessPermission = networkAccessPermissionAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("networkAccessPermission", "networkAccessPermission",
                                    reader)
                }
                1 -> {
                    productName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("productName", "productName", reader)
                }
                2 -> {
                    // Shares stringAdapter with productName; a repeated key keeps only its last
                    // value.
                    deviceImageUrl = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("deviceImageUrl", "deviceImageUrl", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in argument order, so with both productName and deviceImageUrl
        // absent the error names productName.
        return LookupDeviceInfoResponse(
                networkAccessPermission = networkAccessPermission ?: throw Util.missingProperty(
                "networkAccessPermission", "networkAccessPermission", reader),
                productName = productName ?: throw Util.missingProperty("productName", "productName",
                        reader),
                deviceImageUrl = deviceImageUrl ?: throw Util.missingProperty("deviceImageUrl",
                        "deviceImageUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LookupDeviceInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed as networkAccessPermission, productName, deviceImageUrl.
        writer.beginObject()
        writer.name("networkAccessPermission")
        networkAccessPermissionAdapter.toJson(writer, value_.networkAccessPermission)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("deviceImageUrl")
        stringAdapter.toJson(writer, value_.deviceImageUrl)
        writer.endObject()
    }
}
