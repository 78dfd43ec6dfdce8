/*
 * Renders the presenter's outcomes for the customer-picking screen and closes the hosting activity
 * with a result. Toasts for a missing login or a single unpermitted system end the activity as
 * cancelled. The no-permission and switch messages appear as dismissable dialogs that keep the
 * list on screen. The list adapter reports clicks straight to the presenter, which calls back into
 * these view methods.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.widget.ui

import android.app.Activity
import android.widget.Toast
import app.controller.LoginCommandHandler
import app.res.StringRes
import app.resources2.StringResources
import app.pelrerel.res.LayoutResources
import app.systems.SystemsAdapter
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.widget.presenter.PelreRelCustomersPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.widget.presenter.PelreRelCustomersPresenterImpl
import com.lorvirio.alarmmobile.feature.pelrerel.databinding.PelreRelWidgetCustomersFragmentBinding
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import systems.SystemInfo

internal class PelreRelCustomersFragment :
    AlarmMvpFragment<LoginCommandHandler, PelreRelCustomersView, PelreRelCustomersPresenter>(
        LayoutResources.safety_button_widget_customers_fragment
    ),
    PelreRelCustomersView {
    private val pelreRelCustomersViewBinding by viewBinding(PelreRelWidgetCustomersFragmentBinding::bind)

    /**
     * Built from alarmApplication; every other dependency uses the presenter's defaults.
     */
    override fun createPresenter(): PelreRelCustomersPresenter = PelreRelCustomersPresenterImpl(alarmApplication)

    override fun showLoginRequired() {
        Toast
            .makeText(activity, getString(StringResources.widget_required_login), Toast.LENGTH_LONG)
            .show()
        finishCancelled()
    }

    override fun showSystems(systems: List<SystemInfo>) {
        // Passing the presenter as item click listener routes each tap to onSystemSelected, and
        // setting the adapter replaces any list shown before.
        pelreRelCustomersViewBinding.customersLists.adapter = SystemsAdapter(
            systems = systems,
            itemClickListener = presenter
        )
    }

    override fun showNoPermissions(customerName: String) {
        val message = getString(StringResources.safety_button_widget_no_permissions)
        // The resource string is a format pattern filled with the customer name; the activity
        // stays open so another system can be chosen.
        showDialog(createErrorDialog(String.format(message, customerName)))
    }

    override fun showNoPermissionsToast(customerName: String) {
        Toast.makeText(
            activity,
            String.format(getString(StringResources.safety_button_widget_no_permissions), customerName),
            Toast.LENGTH_LONG
        )
            .show()
        finishCancelled()
    }

    /**
     * Both dialogs share this builder, the same fixed code 20010 and a single dismiss button.
     */
    private fun createErrorDialog(message: String) = AlarmDialogFragmentNew
        .AlarmDialogFragmentBuilder(this, 20010)
        .setMessageString(message)
        .setPositiveButtonResourceId(StringRes.generic_dialog_dismiss)
        .build()

    override fun showSwitchSystemsDialog(currentCustomerName: String, selectedCustomerName: String) {
        // The two names fill the resource's format arguments in order, current first and selected
        // second.
        val message = getString(
            StringResources.safety_button_widget_switch_systems,
            currentCustomerName,
            selectedCustomerName
        )
        showDialog(createErrorDialog(message))
    }

    override fun finishWithSuccess() {
        // Does nothing when the fragment is no longer attached to an activity; finishCancelled
        // behaves the same way.
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    private fun finishCancelled() = activity?.let {
        it.setResult(Activity.RESULT_CANCELED)
        it.finish()
    }

    companion object
}
