/*
 * Holds the reply, read by a Moshi-generated adapter, that gives two lists for Wi-Fi provisioning:
 * properties for each encryption setting and properties for each encryption algorithm.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetWifiProvisioningEncryptionPropertiesResponse(

    @Json(name = "EncryptionPropertiesList")
    val encryptionPropertiesList: List<WirelessEncryptionProperties> = listOf(),

    @Json(name = "EncryptionAlgorithmPropertiesList")
    val algorithmPropertiesList: List<WirelessEncryptionAlgorithmProperties> = listOf()
) : BaseResponse()
