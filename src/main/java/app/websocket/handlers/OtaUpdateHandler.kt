/*
 * Reads OTA update notices (event type 441) and passes the APK download URL and build version code
 * to model delegates through the extras bundle, without touching the cached null response.
 * isUpdateAllowed is fixed to false, so createEnabledHandlers filters this handler out.
 */
package app.websocket.handlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.websocket.webservice.response.OtaUpdateNullResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import app.util2.parseQueryString
import com.lorvirio.alarmmobile.android.websocket.webservice.request.OtaUpdateNullRequest
import app.response.dispatch.NullResponseCache
import app.ambient.data2.SessionApi
import app.ixvovel.IxvoVelHandler
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.util4.Logger2.logDebug

 class OtaUpdateHandler(
        appNetworkInterface: SessionApi,
        customerId: Int,
        multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate()
) : IxvoVelHandler<OtaUpdateNullRequest, OtaUpdateNullResponse>(appNetworkInterface, customerId, multiSystemAccessManager, NullResponseCache(appNetworkInterface, OtaUpdateNullResponse())) {

    override val responseClass: Class<OtaUpdateNullResponse>
        get() = OtaUpdateNullResponse::class.java

    override val requestClass: Class<OtaUpdateNullRequest>
        get() = OtaUpdateNullRequest::class.java

    override val deviceIds: List<Int>
        get() = supportedEventTypes

    override fun isUpdateAllowed(): Boolean = false

    private val supportedEventTypes = listOf(441)

    override fun shouldUpdateFromMessage(message: WebSocketMessage, cachedResponse: OtaUpdateNullResponse, extraDataForModelDelegates: Bundle) : Boolean {
        // expected ota query string extra data, e.g. ?build_id=<version code>&url=<url-encoded apk url>
        val extraData = message.qStringForExtraData

        // A missing extra data string is parsed as an empty query, which yields no parameters and
        // ends at the URL check below.
        val extraDataQueryParams = (extraData ?: "").parseQueryString()

        // A missing build_id becomes -1, while a value that is not a decimal integer makes toInt
        // throw NumberFormatException.
        val additionalInfoVersionCode = extraDataQueryParams["build_id"]?.toInt() ?: -1
        val additionalInfoUrl = extraDataQueryParams["url"]

        // Both null and empty URLs reject the message before anything is put into the bundle, so
        // delegates never see a version code without a URL.
        if (additionalInfoUrl.isNullOrEmpty()) {
            logDebug("OTA update message received without download URL")
            return false
        }

        extraDataForModelDelegates.putString("EXTRA_APK_UPDATE_URL", additionalInfoUrl)
        extraDataForModelDelegates.putInt("EXTRA_APK_VERSION_CODE", additionalInfoVersionCode)

        return true
    }

    override fun hasCachedDevice(id: Int, cachedResponse: OtaUpdateNullResponse): Boolean {
        return true
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: OtaUpdateNullResponse): Boolean {
        return false
    }

    companion object
}
