/*
 * Drives the car maintenance alert screen for one car and one due item supplied at construction.
 * On each resume it computes how far past each schedule's cycle end the odometer is, groups
 * schedules by that figure, and hands the groups and car name to the view. Button actions either
 * ask the view to open a settings group carrying the due item's ids, or submit a reminder period
 * through the reminder sender component and then close the dialog and the screen.
 */
package com.lorvirio.alarmmobile.android.feature.maintenancealert.presenter

import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.maintenancealert.ui.view.CarMaintenanceAlertView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.car.MaintenanceDueItem
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.util2.UnitConverter
import app.devicesettings.reminder.GroupSettingReminderSender
import app.devicesettings.reminder.GroupSettingReminderSenderImpl
import app.devicesettings.reminder.UpdateGroupSettingReminderRequestData
import reminder.ReminderOption
import reminders.model.DistanceOptionItem
import reminders.model.MaintenanceScheduleGroupItem
import java.util.ArrayList
import java.util.stream.Collectors

class CarMaintenanceAlertPresenterImpl(application: AlarmAppContract?,
                                       msaManager: SystemGroupStore,
                                       requestProcessor: RequestClient,
                                       private val maintenanceDueItem: MaintenanceDueItem,
                                       private val carItem: CarItem)

    : AlarmPresenterImpl<CarMaintenanceAlertView, GroupSettingReminderSender>(application, msaManager, requestProcessor), CarMaintenanceAlertPresenter {

    /**
     * The component built here is the model that saveReminderPeriod submits to; it is given this
     * presenter as its third argument.
     */
    override fun createComponent(): GroupSettingReminderSenderImpl {
        return GroupSettingReminderSenderImpl(host, mRequestProcessor, this)
    }

    override fun saveReminders() {
        // The colon-separated due item id is rewritten as a comma-separated list, e.g. "12:34"
        // becomes "12,34", and the log group opens with both flags true.
        view?.openMaintenanceGroup(maintenanceDueItem.logMaintenanceGroupId, true, true, maintenanceDueItem.id.split(":").joinToString(","))
    }

    override fun saveReminderPeriod(reminderPeriod: ReminderOption) {
        // The request covers every schedule of the due item, sending each schedule's rowId along
        // with the chosen period for the remind-me-again group of this car.
        model?.submit(UpdateGroupSettingReminderRequestData(host.customerId,
                                                            DeviceSettingType.GET_CAR_SETTINGS_V2,
                                                            carItem.id,
                                                            maintenanceDueItem.remindMeAgainGroupId,
                                                            reminderPeriod,
                                                            maintenanceDueItem.maintenanceSchedules.map { it.rowId }))

        // The view calls follow submit directly in this method, so the dialog closes and the
        // screen pops regardless of the request's outcome.
        view?.showDefaultState()
        view?.refreshView()
    }

    override fun openDueItemDialog() {
        // The update-schedule group opens with both flags false and no ids, so the fragment passes
        // an empty string as the initial drop-down value.
        view?.openMaintenanceGroup(maintenanceDueItem.updateMaintenanceScheduleGroupId, false, false,)
    }

    /**
     * Groups are rebuilt on every resume, so overdue figures track the car's odometer reading at
     * that moment.
     */
    override fun onResume6() {
        super.onResume6()
        view?.showScheduleGroups(buildScheduleGroups())
        view?.showDescription(carItem.name)
    }

    /**
     * Groups schedules that share the same overdue mileage; e.g. odometer 10500 against cycle ends
     * 10000, 10000 and 11000 gives one group at 500 with two schedules and one at -500.
     */
    private fun buildScheduleGroups(): List<MaintenanceScheduleGroupItem> {
        val currentMileage = carItem.odometerReadingConverted

        // This writes overdueMileage into the due item's schedule objects, which are the same
        // instances the fragment holds and saves in its state.
        maintenanceDueItem.maintenanceSchedules.forEach {
            it.overdueMileage = currentMileage - it.nextCycleMileageEndConverted
        }

        // Collectors.groupingBy collects into a HashMap by default, so group order follows map
        // iteration rather than schedule order.
        val groups = maintenanceDueItem.maintenanceSchedules.stream().collect(Collectors.groupingBy({it.overdueMileage}))
        val displayGroups = mutableListOf<MaintenanceScheduleGroupItem>()

        groups.forEach { (t, u) -> displayGroups.add(MaintenanceScheduleGroupItem(t, u ?: ArrayList())) }

        return displayGroups
    }

    override fun showDistanceOptions() {
        view?.showDistanceOptions(createDistanceOptions())
    }

    /**
     * Offers two fixed options, 100 and 500 in the locale's distance unit, paired with ONE_WEEK
     * and TOMORROW respectively.
     */
    private fun createDistanceOptions(): List<DistanceOptionItem> {
        val distanceUnit = UnitConverter.getDistanceUnitForLocale()
        return listOf(
            DistanceOptionItem(100, distanceUnit, ReminderOption.ONE_WEEK),
            DistanceOptionItem(500, distanceUnit, ReminderOption.TOMORROW))
    }

    companion object
}
