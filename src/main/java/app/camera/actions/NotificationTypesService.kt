/*
 * Contract that takes a device id and a list of CallEventType values and returns nothing.
 */
package app.camera.actions

import app.controller.ViewCallbacks
import app.events.model.CallEventType

interface NotificationTypesService : ViewCallbacks {

    fun updateNotificationTypes(
        deviceId: Int,
        notificationTypeEnums: List<CallEventType>,
    )
}
