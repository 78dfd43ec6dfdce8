/*
 * Declares the car maintenance alert presenter, bound to its view and a group setting reminder
 * sender, with actions for logging maintenance, opening the due item, listing distance options and
 * saving a reminder period.
 */
package com.lorvirio.alarmmobile.android.feature.maintenancealert.presenter

import com.lorvirio.alarmmobile.android.feature.maintenancealert.ui.view.CarMaintenanceAlertView
import app.devicesettings.reminder.GroupSettingReminderSender
import app.mvp.BasePresenter
import reminder.ReminderOption

interface CarMaintenanceAlertPresenter : BasePresenter<CarMaintenanceAlertView, GroupSettingReminderSender> {
    fun saveReminders()
    fun openDueItemDialog()
    fun showDistanceOptions()
    fun saveReminderPeriod(reminderPeriod: ReminderOption)
}
