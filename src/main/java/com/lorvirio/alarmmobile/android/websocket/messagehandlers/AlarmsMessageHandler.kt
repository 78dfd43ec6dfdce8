/*
 * Binds BaseAlarmsMessageHandler to the security system list request and response, gated by the
 * mobile web services read permission. Callers must supply eventTypes because it has no default.
 * The remaining dependencies default to a new MultiSystemAccessManager and a ModelDelegatesUpdater
 * on the same application. The class is open, so subclasses can override these bindings.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import com.lorvirio.alarmmobile.android.feature.auth.permission.MobileWebServicesReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.security.webservice.request.SecuritySystemListRequest
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.websocket.helpers.ModelDelegatesUpdater

/**
 * Handles the messages for Alarms.
 *
 * Refreshes the cached GetSecuritySystemListResponse for any of the given event types.
 */
open class AlarmsMessageHandler(alarmApplication: AlarmApplication, customerId: Int,
                                      multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager(),
                                      modelDelegatesUpdater: ModelDelegatesUpdater<GetSecuritySystemListResponse> =
                                      ModelDelegatesUpdater(alarmApplication),
                                      eventTypes: List<Int>)
    : BaseAlarmsMessageHandler<SecuritySystemListRequest, GetSecuritySystemListResponse>(alarmApplication, customerId,
        multiSystemAccessManager, modelDelegatesUpdater, eventTypes) {

    /**
     * This checker is the permission used for this handler, separate from the reader permission in
     * the access control handler.
     */
    override val permissionsChecker: PermissionsChecker = MobileWebServicesReadPermissionChecker()
    /**
     * The response class is the key under which the refreshed list is cleared and then stored
     * again.
     */
    override val cacheKey = GetSecuritySystemListResponse::class.java
    override val requestClass = SecuritySystemListRequest::class.java
    /**
     * Each access creates a fresh request for customerId rather than reusing one instance.
     */
    override val request: SecuritySystemListRequest
        get() = SecuritySystemListRequest(customerId)
}
