/*
 * A mutable call record whose status cannot change once the call is answered on another device.
 * convertToPublicObject converts it to the app-facing CallPanelItem.
 */
package com.elnorel.sdk.call.rest

import app.notification.CallPanelItem

data class CallDetails(
    val guid: String = "",

    private var _status: CallStatus = CallStatus.UNKNOWN,
    var imageUrl: String? = null,
    var notificationType: Call.NotificationType = Call.NotificationType.VISITOR,

    var panelName: String? = null,
    var panelId: Long = -1,
    var panelSip: String? = null,
    internal var waitingForCall: Boolean = false,
    internal var provider: CallProvider = CallProvider.INTERNAL,
    ) {

    // Once answered on another device, the status no longer changes
    var status: CallStatus = _status
        set(value) {
            // Once the current status is ANSWERED_ON_ANOTHER_DEVICE, any later assignment is
            // dropped, including assignments of the same value.
            if (status == CallStatus.ANSWERED_ON_ANOTHER_DEVICE) return
            // Keeps the constructor property in step, since data-class equals, copy and toString
            // only see _status, not this body property.
            _status = value
            field = value
        }

    fun convertToPublicObject(): CallPanelItem {
        // Null imageUrl and panelName become empty strings; panelId passes through, so -1 can
        // still arrive.
        return CallPanelItem(imageUrl ?: "", notificationType, panelName ?: "", panelId)
    }
}
