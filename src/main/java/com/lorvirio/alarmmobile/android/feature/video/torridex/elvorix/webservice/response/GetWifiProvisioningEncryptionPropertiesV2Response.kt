/*
 * Decodes the encryption choices for Wi-Fi provisioning. EncryptionPropertiesList becomes
 * WirelessEncryptionProperties objects, and EncryptionAlgorithmPropertiesList becomes
 * WirelessEncryptionAlgorithmProperties objects.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetWifiProvisioningEncryptionPropertiesV2Response(
    @Json(name = "EncryptionPropertiesList")
    val encryptionPropertiesList: List<WirelessEncryptionProperties> = emptyList(),
    @Json(name = "EncryptionAlgorithmPropertiesList")
    val algorithmPropertiesList: List<WirelessEncryptionAlgorithmProperties> = emptyList()
) : BaseMwsResponse()
