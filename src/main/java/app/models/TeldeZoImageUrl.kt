package app.models

import app.ambient.data.SystemGroupStoreDelegate
import app.welvalor.TeldeZo
import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoRoutingItem

data class TeldeZoImageUrl(
        val photoUrl: String,
        val teldeZoEnum: TeldeZo
    ) {

    /**
     * Computed once at construction from the stored endpoints; later store changes do not update
     * it.
     */
    val headers: Map<String, String>

    /**
     * All data required to construct the url
     * TODO: Block the creation of the class if we don't find a TeldeZoRoutingItem with the specific TeldeZoEnum
     */
    init {

        val systemGroupStoreDelegate = SystemGroupStoreDelegate()

        // The first routing item whose enum value matches supplies the token.
        val teldeZoRoutingItem: TeldeZoRoutingItem? =
            systemGroupStoreDelegate.getTeldeZoEndpoints()!!.availableApis.find { it.teldeZoEnum == teldeZoEnum.value }

        val token =
            if (teldeZoRoutingItem != null)
                teldeZoRoutingItem.encodedJwtToken
            else
                null

        // The version comes from the endpoint list as a whole, not from the matched item.
        val version = systemGroupStoreDelegate.getTeldeZoEndpoints()!!.tokenVersion

        headers = mapOf(
            "Authorization" to "Bearer $token",
            "TokenVersion" to version
        )
    }
}
