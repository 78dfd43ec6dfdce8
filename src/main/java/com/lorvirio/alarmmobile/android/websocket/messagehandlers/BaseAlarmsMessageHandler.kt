/*
 * Handles alarm-related messages by triggering a full refresh rather than editing cached data.
 * Device checks are fixed: hasCachedDeviceWithId always returns true and isPolling always returns
 * false, so a message's device id never changes the outcome here. Subclasses only choose the
 * request, response, cache key and permission checker.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.websocket.helpers.ModelDelegatesUpdater
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

/**
 * Base handler for alarm messages.
 *
 * Any message with one of the given event types invalidates the cached response and requests it again.
 */
abstract class BaseAlarmsMessageHandler<R : BaseSessionRequest<T>, T : BaseMwsResponse>(alarmApplication: AlarmApplication,
                                                                    customerId: Int,
                                                                    multiSystemAccessManager: IMultiSystemAccessManager,
                                                                    modelDelegatesUpdater:
                                                                    ModelDelegatesUpdater<T>, eventTypes: List<Int>)
    : MessageHandler<R, T>(alarmApplication, customerId,
        multiSystemAccessManager, modelDelegatesUpdater) {

    /**
     * The list is used exactly as the constructor received it, so the caller fully decides which
     * event types this handler accepts.
     */
    override val validEventTypes = eventTypes

    override fun doProcessMessage(message: SocketMessage.WebSocketMessage, cachedResponse: T,
                                  extraDataForModelDelegates: Bundle): Boolean {
        // Neither the message nor cachedResponse is read. The inherited invalidate-and-request
        // step runs, and true is returned unconditionally.
        invalidateCacheAndMakeNewRequest()

        return true
    }

    /**
     * Every device id counts as present, so device filtering never blocks processing.
     */
    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: T): Boolean {
        return true
    }

    /**
     * No device is ever treated as polling by this handler.
     */
    override fun isPolling(deviceId: Int): Boolean = false

}
