/*
 * Setup-flow screen where the user enters a new alarm PIN, built on AlarmMvpFragment with a
 * SetupAlarmPinPresenterImpl made from alarmApplication. PIN entry behaviour comes from a
 * delegated PinEntryViewImpl, which bind connects to the edit view and the presenter in
 * onViewCreated. The system back press and the toolbar close button both go to the presenter's
 * onCancelClicked, and the action button submits the entry. The presenter answers through
 * showPinConfirmation or showSetupNext.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.fragment

import android.os.Bundle
import android.view.View
import app.backpress.BackPressHandler
import app.welbenor.client.WelbenorClient
import app.ui.binding4.bindWelbenorCloseButton
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.EditAlarmPinBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.core.fragment.AlarmPinYouAreAllSetFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.core.presenter.SetupAlarmPinPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.core.presenter.SetupAlarmPinPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.core.view.SetupAlarmPinView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import noise.pin.PinEntryView
import noise.pin.PinEntryViewImpl

internal class CreateAlarmPinFragment
    : AlarmMvpFragment<WelbenorClient, SetupAlarmPinView, SetupAlarmPinPresenter>(
    R.layout.welbenor_setup_create_alarm_pin_fragment
), SetupAlarmPinView, PinEntryView by PinEntryViewImpl() {

    private val createAlarmPinViewBinding by viewBinding(EditAlarmPinBinding::bind)

    override fun createPresenter(): SetupAlarmPinPresenter {
        return SetupAlarmPinPresenterImpl(alarmApplication)
    }

    override fun showPinConfirmation(pin: String, isBiometricsEnabled: Boolean) {
        openFragment(AlarmPinYouAreAllSetFragment.newInstance(pin, isBiometricsEnabled), true)
    }

    override fun showSetupNext() {
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is registered against viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again for each new view. Back presses go to the presenter instead of
        // the default back handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressHandler {
            presenter?.onCancelClicked()
        })

        createAlarmPinViewBinding.toolbar.bindWelbenorCloseButton(::handleToolbarBack)

        val editPinView = createAlarmPinViewBinding.editAlarmPinView

        // Passes refreshOptionsMenu along so the PIN entry logic can ask the activity to rebuild
        // its options menu.
        bind(editPinView, presenter, ::refreshOptionsMenu)

        editPinView.actionButton.visibility = View.VISIBLE
        editPinView.actionButton.setOnClickListener(::onContinueClicked)
    }

    private fun handleToolbarBack() {
        presenter?.onCancelClicked()
    }

    private fun onContinueClicked(view: View) {
        // The argument is always true from this button.
        presenter.onActionButtonPressed(true)
    }

    private fun refreshOptionsMenu() {
        activity?.invalidateOptionsMenu()
    }
}
