/*
 * Turns entry-delay socket messages of event type 59 into extra data for model delegates. No
 * response is kept: the cache is a NullResponseCache built around an empty EntryDelayNullResponse.
 * The message's extra query string is parsed, and the update is accepted only when both "edv" and
 * "edet" are present and non-empty. In that case both values and the device id are copied into the
 * bundle. Device lookups always succeed, and no device is treated as polled.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.websocket.webservice.request.EntryDelayNullRequest
import app.response.dispatch.NullResponseCache
import app.ixvovel.IxvoVelHandler
import app.util4.StringUtils
import app.util4.Logger2.logInfo
import app.util4.Logger2.logVerbose
import com.lorvirio.alarmmobile.android.websocket.webservice.response.EntryDelayNullResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

class EntryDelayHandler(application: AlarmAppContract, customerId: Int, multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate())
    : IxvoVelHandler<EntryDelayNullRequest, EntryDelayNullResponse>(application, customerId, multiSystemAccessManager, NullResponseCache(application, EntryDelayNullResponse())) {
    companion object
    private val eventTypes = listOf(59)

    private val responseType = EntryDelayNullResponse::class.java

    private val modelType = EntryDelayNullRequest::class.java

    override val responseClass: Class<EntryDelayNullResponse> get() {
        return responseType
    }

    override val requestClass: Class<EntryDelayNullRequest> get() {
        return modelType
    }

    override val deviceIds: List<Int> get() {
        return eventTypes
    }

    override fun hasCachedDevice(id: Int, cachedResponse: EntryDelayNullResponse): Boolean {
        return true
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: EntryDelayNullResponse): Boolean {
        return false
    }

    override fun shouldUpdateFromMessage(message: SocketMessage.WebSocketMessage, cachedResponse: EntryDelayNullResponse, extraDataForModelDelegates: Bundle): Boolean {

        // The "?" is prepended to put the string into query form; a null qStringForExtraData is
        // concatenated as the text "null".
        val params = StringUtils.parseQueryParams("?" + message.qStringForExtraData)

        // Missing keys become empty strings, so the single isNotEmpty check below covers both
        // absent and empty values.
        val entryDelay = params["edv"] ?: ""
        val entryDelayExpirationTime = params["edet"] ?: ""
        var shouldUpdateModelDelegates = false

        // A message carrying edv but no edet, or the reverse, is rejected and leaves the bundle
        // untouched.
        if (entryDelay.isNotEmpty() && entryDelayExpirationTime.isNotEmpty()) {
            shouldUpdateModelDelegates = true
            logVerbose("doProcessMessage: entryDelay = $entryDelay, entryDelayExpirationTime = $entryDelayExpirationTime")
            extraDataForModelDelegates.putString("edv", entryDelay)
            extraDataForModelDelegates.putString("edet", entryDelayExpirationTime)
            // The device id is stored as a string, unlike the integer event type that other
            // handlers put into the bundle.
            extraDataForModelDelegates.putString("EXTRA_DEVICE_ID", message.deviceId.toString())
        }

        if (shouldUpdateModelDelegates) {
            logInfo("Finished processing message - notifying model delegates")
        }

        return shouldUpdateModelDelegates
    }
}
