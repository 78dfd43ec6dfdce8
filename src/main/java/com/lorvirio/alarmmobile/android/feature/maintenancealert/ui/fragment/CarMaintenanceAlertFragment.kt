/*
 * Shows a car's maintenance alert: it reads the car and due item from its arguments, builds the
 * presenter with them, and renders the schedule groups and car name the presenter pushes on
 * resume. Three buttons forward to the presenter: log maintenance and update schedule open a
 * settings screen through openMaintenanceGroup, while remind-me-again asks for distance options
 * and shows them in a bottom sheet. The bottom sheet is held in a field so that the cancel button
 * and showDefaultState can dismiss it, and refreshView then pops this screen off the back stack.
 */
package com.lorvirio.alarmmobile.android.feature.maintenancealert.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorvirio.alarmmobile.android.databinding.CarMaintenanceAlertFragmentBinding
import app.ui.binding2.RemindMeAgainDialogBinding
import app.maintenance.DistanceOptionAdapter
import app.maintenance.MaintenanceScheduleGroupAdapter
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.car.MaintenanceDueItem
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import resources.R2
import app.devicesettings.reminder.GroupSettingReminderSender
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.view.SettingsFrameworkFragment
import com.lorvirio.alarmmobile.android.feature.maintenancealert.presenter.CarMaintenanceAlertPresenter
import com.lorvirio.alarmmobile.android.feature.maintenancealert.presenter.CarMaintenanceAlertPresenterImpl
import com.lorvirio.alarmmobile.android.feature.maintenancealert.ui.view.CarMaintenanceAlertView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import reminders.model.DistanceOptionItem
import reminders.model.MaintenanceScheduleGroupItem
import androidx.core.os.BundleCompat

class CarMaintenanceAlertFragment :
    AlarmMvpFragment<GroupSettingReminderSender, CarMaintenanceAlertView, CarMaintenanceAlertPresenter>(
        R2.LayoutIds.car_maintenance_alert_fragment
    ), CarMaintenanceAlertView {

    /**
     * Both lateinit fields are set only in onCreate from arguments; a fragment created without
     * arguments leaves them unset, and any later read throws.
     */
    private lateinit var carItem: CarItem
    private lateinit var maintenanceDueItem: MaintenanceDueItem

    private val carMaintenanceAlertFragmentBinding: CarMaintenanceAlertFragmentBinding by viewBinding(CarMaintenanceAlertFragmentBinding::bind)

    /**
     * Assigned only by showDistanceOptions; a new dialog replaces the old one on each call.
     */
    private lateinit var reminderDialog: BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read before super.onCreate so both fields hold values before base class
        // work runs; createPresenter reads them. A missing key falls back to an empty default
        // object.
        arguments?.let {
            carItem = BundleCompat.getParcelable(it, CAR_ITEM, CarItem::class.java) ?: CarItem()
            maintenanceDueItem = BundleCompat.getSerializable(it, MAINTENANCE_DUE_ITEM, MaintenanceDueItem::class.java) ?: MaintenanceDueItem()
        }

        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): CarMaintenanceAlertPresenterImpl {
        // The presenter receives the same CarItem and MaintenanceDueItem instances this fragment
        // holds, so overdue mileages it writes are visible here.
        return CarMaintenanceAlertPresenterImpl(appComponent, SystemGroupStoreDelegate(), SessionManager2(), maintenanceDueItem, carItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        carMaintenanceAlertFragmentBinding.logMaintenanceButton.setOnClickListener(::onSaveClick)
        carMaintenanceAlertFragmentBinding.updateReminderScheduleButton.setOnClickListener(::onDueItemClick)
        carMaintenanceAlertFragmentBinding.remindMeAgainButton.setOnClickListener(::onDistanceClick)
    }

    override fun getTitleId(): Int {
        return R2.StringResources.car_maintenance_alert
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun showScheduleGroups(maintenanceScheduleGroupItems: List<MaintenanceScheduleGroupItem>) {
        val layoutManager = LinearLayoutManager(carMaintenanceAlertFragmentBinding.root.context)
        carMaintenanceAlertFragmentBinding.alertsRecyclerView.layoutManager = layoutManager
        // A fresh layout manager and adapter replace any previous ones on each call; the adapter
        // also gets the current odometer reading for its rows.
        carMaintenanceAlertFragmentBinding.alertsRecyclerView.adapter = MaintenanceScheduleGroupAdapter(maintenanceScheduleGroupItems, carItem.odometerReadingConverted)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same keys newInstance uses, including the overdue mileages the presenter
        // wrote into the due item.
        outState.putParcelable(CAR_ITEM, carItem)
        outState.putSerializable(MAINTENANCE_DUE_ITEM, maintenanceDueItem)
    }

    override fun showDistanceOptions(distanceOptionItems: List<DistanceOptionItem>) {

        // Returns without showing anything when the fragment has no context, which leaves any
        // earlier dialog in the field.
        val context = context ?: return

        reminderDialog = BottomSheetDialog(context)

        val reminderDialogBinding = RemindMeAgainDialogBinding.inflate(LayoutInflater.from(context))
        reminderDialogBinding.cancelButton.setOnClickListener(::onDismissClick)
        reminderDialog.setContentView(reminderDialogBinding.root)

        // The adapter gets the presenter itself rather than a callback, so option rows can reach
        // presenter methods directly.
        val adapter = DistanceOptionAdapter(distanceOptionItems, presenter)
        val remindMeAgainRecyclerView = reminderDialogBinding.distanceOptionsRecyclerView
        val layoutManager = LinearLayoutManager(remindMeAgainRecyclerView.context)

        remindMeAgainRecyclerView.layoutManager = layoutManager
        remindMeAgainRecyclerView.adapter = adapter
        remindMeAgainRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        reminderDialog.show()
    }

    override fun showDefaultState() {
        // Valid only after showDistanceOptions has created the dialog; otherwise the lateinit read
        // throws.
        reminderDialog.dismiss()
    }

    override fun refreshView() {
        // popBackStackImmediate removes this screen synchronously; nothing happens when the
        // fragment is detached from an activity.
        activity?.supportFragmentManager?.popBackStackImmediate()
    }

    override fun showDescription(description: String?) {
       carMaintenanceAlertFragmentBinding.carDescription.text = description
    }

    private fun onSaveClick(view: View?) {
        presenter.saveReminders()
    }

    private fun onDueItemClick(view: View?) {
        presenter.openDueItemDialog()
    }

    private fun onDistanceClick(view: View?) {
        presenter.showDistanceOptions()
    }

    private fun onDismissClick(view: View?) {
        reminderDialog.dismiss()
    }

    override fun openMaintenanceGroup(groupId: String?, returnToFeatureScreen: Boolean, isAddNewDocumentFlow: Boolean, maintenanceDueItemIds: String?) {
        // The success and failure messages are null when the fragment has no context; a null id
        // list becomes an empty string for the drop-down's initial value.
        openFragment(SettingsFrameworkFragment.newInstance(groupId,
                                                           "",
                                                           DeviceSettingType.GET_CAR_SETTINGS_V2,
                                                           true,
                                                           false,
                                                           context?.getString(R2.StringResources.car_settings_save_success),
                                                           context?.getString(R2.StringResources.car_settings_save_fail),
                                                           false,
                                                           returnToFeatureScreen,
                                                           isAddNewDocumentFlow,
                                                           -1L,
                                                           null,
                                                           dropDownSettingInitValue = maintenanceDueItemIds ?: ""), true)
    }

    companion object {
        private const val CAR_ITEM = "CAR_ITEM"
        private const val MAINTENANCE_DUE_ITEM = "MAINTENANCE_DUE_ITEM"

        /**
         * The argument keys here must match those read in onCreate; the car goes in as a
         * Parcelable and the due item as a Serializable.
         */
        fun newInstance(maintenanceDueItem: MaintenanceDueItem, carItem: CarItem): CarMaintenanceAlertFragment {
            val fragment = CarMaintenanceAlertFragment()
            val args = Bundle()
            args.putParcelable(CAR_ITEM, carItem)
            args.putSerializable(MAINTENANCE_DUE_ITEM, maintenanceDueItem)
            fragment.arguments = args
            return fragment
        }
    }
}
