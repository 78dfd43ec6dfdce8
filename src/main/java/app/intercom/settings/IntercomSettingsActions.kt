package app.intercom.settings

import app.controller.ViewCallbacks
import app.events.model.CallEventType

/**
 * None of these actions returns a value; results come back through the controller's request
 * handling.
 */
interface IntercomSettingsActions : ViewCallbacks {

    /**
     * Updates the notification types in use.
     */
    fun updateNotificationTypes(notificationTypeEnums: List<CallEventType>, deviceId: Int)

    /**
     * Loads the reader list.
     */
    fun loadReaderList()

    /**
     * Toggle the active state of the intercom
     */
    fun setActive(isActive: Boolean)

    /**
     * Loads the contact list.
     */
    fun loadContactList()
}
