/*
 * Contract for submitting group setting reminder updates from a controller.
 */
package app.devicesettings.reminder

import app.controller.ViewCallbacks

interface GroupSettingReminderSender : ViewCallbacks {
    fun submit(data: UpdateGroupSettingReminderRequestData)
}
