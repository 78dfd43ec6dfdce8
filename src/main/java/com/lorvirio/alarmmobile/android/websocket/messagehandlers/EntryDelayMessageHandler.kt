/*
 * Takes entry delay values out of a socket message's extra-data query string and passes them to
 * the model delegates through a Bundle, without changing any cached device data. The handler
 * matches only event type 59 and checks no permissions. hasCachedDeviceWithId returns true for
 * every id, so the cache check never rules a message out. The cache and request types are null
 * classes, and the model delegates updater is built around a new EntryDelayNullResponse instance.
 * doProcessMessage returns true only when both values are present, which is the point the log
 * marks as notifying the model delegates.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.websocket.helpers.NullResponseModelDelegatesUpdater
import com.lorvirio.alarmmobile.android.websocket.webservice.request.EntryDelayNullRequest
import com.lorvirio.alarmmobile.android.websocket.webservice.response.EntryDelayNullResponse
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

/**
 * This class is responsible for processing entry delay device messages, determining whether or not the alert is valid,
 * and passing the entry delay data on to the model delegates.
 */
class EntryDelayMessageHandler(application: AlarmApplication,
                               customerId: Int,
                               multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager())
    : MessageHandler<EntryDelayNullRequest, EntryDelayNullResponse>(application, customerId,
        multiSystemAccessManager, NullResponseModelDelegatesUpdater(application, EntryDelayNullResponse())) {

    /**
     * A single-element list, so only messages with event type 59 match this handler.
     */
    override val validEventTypes: List<Int> = listOf(59)
    override val permissionsChecker = NoPermissionsChecker()
    override val cacheKey: Class<EntryDelayNullResponse> = EntryDelayNullResponse::class.java
    override val requestClass: Class<EntryDelayNullRequest> = EntryDelayNullRequest::class.java

    /**
     * The getter builds a new empty request on each access.
     */
    override val request: EntryDelayNullRequest
        get() = EntryDelayNullRequest()

    /**
     * @see [MessageHandler.hasCachedDeviceWithId]
     */
    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: EntryDelayNullResponse) = true

    override fun doProcessMessage(message: SocketMessage.WebSocketMessage,
                                  cachedResponse: EntryDelayNullResponse,
                                  extraDataForModelDelegates: Bundle): Boolean {
        // The "?" is prepended so the raw extra data is in query-string form before it is split
        // into a key-value map; for example "edv=30&edet=100" yields edv to "30" and edet to
        // "100".
        val qStrDict = BaseStringUtils.splitQueryParameters("?" + message.qStringForExtraData)

        // orEmpty turns a missing key into "", so a missing key and an empty value are handled the
        // same way below.
        val entryDelay = qStrDict["edv"].orEmpty()
        val entryDelayExpirationTime = qStrDict["edet"].orEmpty()

        // Both values must be non-empty; a message carrying edv=30 but no edet falls through to
        // false and writes nothing to the bundle.
        if (entryDelay.isNotEmpty() && entryDelayExpirationTime.isNotEmpty()) {
            BaseLogger.d("doProcessMessage: entryDelay = $entryDelay, entryDelayExpirationTime = $entryDelayExpirationTime")
            extraDataForModelDelegates.putString("edv", entryDelay)
            extraDataForModelDelegates.putString("edet", entryDelayExpirationTime)
            // The device id is stored as a string next to the two values, which keep their
            // query-string keys.
            extraDataForModelDelegates.putString("EXTRA_DEVICE_ID", message.deviceId.toString())
            BaseLogger.i("Finished processing message - notifying model delegates")
            return true
        }

        return false
    }

    /**
     * Never reports polling, for any device id.
     */
    override fun isPolling(deviceId: Int): Boolean = false

    companion object
}
