/*
 * Uses the GetCynoRelAlarmRequest and GetCynoRelAlarmResponse pair with its own permission
 * checker, following the same pattern as AlarmsMessageHandler. As with that class, eventTypes has
 * no default and must be passed by the creator. The other dependencies default to a new
 * MultiSystemAccessManager and a ModelDelegatesUpdater on the same application. The class is open,
 * so a subclass may override the request, key or checker.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.permission.CynoRelAlarmPermissionChecker
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.request.GetCynoRelAlarmRequest
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.GetCynoRelAlarmResponse
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.websocket.helpers.ModelDelegatesUpdater

/**
 * Refreshes the cached GetCynoRelAlarmResponse when a message has one of the supplied event
 * types. All processing comes from BaseAlarmsMessageHandler.
 */
open class CynoRelMessageHandler(alarmApplication: AlarmApplication, customerId: Int,
                                      multiSystemAccessManager: IMultiSystemAccessManager =
                                              MultiSystemAccessManager(),
                                      modelDelegatesUpdater:
                                      ModelDelegatesUpdater<GetCynoRelAlarmResponse> =
                                              ModelDelegatesUpdater(alarmApplication), eventTypes: List<Int>)
    : BaseAlarmsMessageHandler<GetCynoRelAlarmRequest, GetCynoRelAlarmResponse>(alarmApplication, customerId,
        multiSystemAccessManager, modelDelegatesUpdater, eventTypes) {

    /**
     * This checker gates this handler instead of the generic read permission used by
     * AlarmsMessageHandler.
     */
    override val permissionsChecker: PermissionsChecker = CynoRelAlarmPermissionChecker()
    /**
     * Refreshes clear and repopulate the cache entry keyed by this response class.
     */
    override val cacheKey = GetCynoRelAlarmResponse::class.java
    override val requestClass = GetCynoRelAlarmRequest::class.java
    /**
     * A new request for customerId is built on each access of this property.
     */
    override val request: GetCynoRelAlarmRequest
        get() = GetCynoRelAlarmRequest(customerId)
}
