/*
 * Merges Wi-Fi guest-network updates that arrive as websocket messages into a cached router
 * network list. The base handler gets the session API, customer id and system group store, while
 * this subclass supplies the request and response classes and the device id list. For event values
 * 4.0 or 5.0, shouldUpdateFromMessage URL-decodes the message's extra query string and parses its
 * APConfigInfo JSON with Moshi. It then finds the cached guest item for the message's device and
 * copies the enabled flag onto it in place. It returns true only when it has written that flag.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.util4.StringUtils
import app.ixvovel.IxvoVelHandler
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.GetIQRouterWifiNetworksListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import wifi.iqrouter.request.GetIQRouterWifiNetworksRequest

/**
 * Web socket message handler for Wi-Fi webservices; currently only handles guest network
 * This class is responsible for handling socket messages from the websocket.
 */
@StabilityInferred(parameters = 0)
class WifiMessageHandler(
    appNetworkInterface: SessionApi,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate()
) : IxvoVelHandler<GetIQRouterWifiNetworksRequest, GetIQRouterWifiNetworksListResponse>(
    appNetworkInterface,
    customerId,
    multiSystemAccessManager
) {
    
    companion object {}
    
    override val responseClass: Class<GetIQRouterWifiNetworksListResponse> =
        GetIQRouterWifiNetworksListResponse::class.java
    override val requestClass: Class<GetIQRouterWifiNetworksRequest> =
        GetIQRouterWifiNetworksRequest::class.java
    /**
     * This is the single device id handled here, and the same number is the only eventType that
     * shouldUpdateFromMessage accepts.
     */
    override val deviceIds: List<Int> = listOf(550)
    
    /**
     * Returns false for all devices.
     */
    override fun isPollingDevice(
        deviceId: Int,
        cachedResponse: GetIQRouterWifiNetworksListResponse
    ): Boolean = false
    
    /**
     * An item matches when its string id contains the decimal form of id; for example, 550 matches
     * any id containing "550". A null item list yields false.
     */
    override fun hasCachedDevice(id: Int, cachedResponse: GetIQRouterWifiNetworksListResponse): Boolean {
        return cachedResponse.wifiNetworkItems?.any { it.id.contains(id.toString()) } ?: false
    }
    
    /**
     * Takes the passed in response and the message and merges the new information into the response
     */
    override fun shouldUpdateFromMessage(
        message: SocketMessage.WebSocketMessage,
        cachedResponse: GetIQRouterWifiNetworksListResponse,
        extraDataForModelDelegates: Bundle
    ): Boolean {
        // eventValue is compared against Double literals, and any value other than 4.0 or 5.0
        // returns false without touching the cache.
        when (message.eventValue) {
            4.0, 5.0 -> {
                val rawQsExtra =
                    URLDecoder.decode(message.qStringForExtraData, Charsets.UTF_8.name())
                // substringAfter keeps everything after the marker, so a decoded string such as
                // a=1&APConfigInfo={"Enabled":true} yields {"Enabled":true}. If the marker is
                // absent, the whole string is passed on.
                val stringOfApConfig = rawQsExtra.substringAfter("APConfigInfo=")

                val stringAdapter = Moshi.Builder().build()
                    .adapter(APConfigInfo::class.java)
                // Moshi finds the generated adapter for the annotated class, so a missing or null
                // Enabled field throws instead of producing an object.
                val apConfig = stringAdapter.fromJson(stringOfApConfig)

                // Both the device id and "Guest" must appear in the item id, so only that device's
                // guest network is selected.
                val guestWifiNetworkItem =
                    cachedResponse.wifiNetworkItems?.find {
                        it.id.contains(message.deviceId.toString()) &&
                        it.id.contains("Guest")
                    }
                if (guestWifiNetworkItem == null) {
                    Logger2.logError("Unable to find a cached Guest Wifi network.")
                    return false
                }
                return when (message.eventType) {
                    550 -> {
                        // This changes the cached item itself, so the new flag is seen through the
                        // cachedResponse passed in.
                        guestWifiNetworkItem.isEnabled = apConfig?.isEnabled
                        true
                    }
                    else -> {
                        Logger2.logError("Unexpected event type in " + WifiMessageHandler::class.java.canonicalName)
                        false
                    }
                }
            }
            else -> {
                return false
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class APConfigInfo(
        @Json(name = "Enabled") val isEnabled: Boolean
    )
}
