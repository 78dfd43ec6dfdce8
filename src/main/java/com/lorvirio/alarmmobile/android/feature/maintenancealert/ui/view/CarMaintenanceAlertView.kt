package com.lorvirio.alarmmobile.android.feature.maintenancealert.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.maintenancealert.presenter.CarMaintenanceAlertPresenter
import reminders.model.DistanceOptionItem
import reminders.model.MaintenanceScheduleGroupItem

/**
 * UI layer for car maintenance alert view.
 */
interface CarMaintenanceAlertView : MvpView<CarMaintenanceAlertPresenter> {

    /**
     * Show the maintenance schedule groups.
     *
     * @param maintenanceScheduleGroupItems The list of maintenance groups to show.
     */
    fun showScheduleGroups(maintenanceScheduleGroupItems: List<MaintenanceScheduleGroupItem>)

    /**
     * Show the distance options for the alert.
     *
     * @param distanceOptionItems The list of distance options to show.
     */
    fun showDistanceOptions(distanceOptionItems: List<DistanceOptionItem>)

    /**
     * Show the default state.
     */
    fun showDefaultState()

    /**
     * Refresh the view.
     */
    fun refreshView()

    /**
     * Show a description.
     *
     * @param description The text to show.
     */
    fun showDescription(description: String?)

    /**
     * Launch the settings framework fragment for a maintenance group.
     *
     * @param groupId The ID of the group.
     * @param returnToFeatureScreen Whether to return to this feature screen afterwards.
     * @param isAddNewDocumentFlow Whether this is the flow for adding a new document.
     * @param maintenanceDueItemIds The due maintenance item IDs; empty by default.
     */
    fun openMaintenanceGroup(
        groupId: String?,
        returnToFeatureScreen: Boolean,
        isAddNewDocumentFlow: Boolean,
        maintenanceDueItemIds: String? = ""
    )
}
