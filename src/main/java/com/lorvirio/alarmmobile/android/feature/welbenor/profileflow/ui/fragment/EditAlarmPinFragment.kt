/*
 * Screen for editing the alarm PIN, with PinEntryView delegated to PinEntryViewImpl and bound to
 * SetupAlarmPinPresenterImpl once the view exists. The bound pin view can ask for the options menu
 * to be rebuilt, and each rebuild re-runs inflateMenu so Save is active only while the presenter
 * reports a valid PIN. Save calls onActionButtonPressed(false); the presenter answers through
 * showPinConfirmation, which opens the confirmation fragment, or showSetupNext, which closes the
 * screen. Back presses go to onCancelClicked.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.backpress.BackPressHandler
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.EditAlarmPinBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.core.fragment.AlarmPinYouAreAllSetFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.core.presenter.SetupAlarmPinPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.core.presenter.SetupAlarmPinPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.core.view.SetupAlarmPinView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.welbenor.client.WelbenorClient
import app.welbenor.settings.setMenuItemTextColor
import noise.pin.PinEntryView
import noise.pin.PinEntryViewImpl
import com.lorvirio.alarmmobile.android.util.viewBinding

@StabilityInferred(parameters = 0)
class EditAlarmPinFragment : AlarmMvpFragment<WelbenorClient, SetupAlarmPinView, SetupAlarmPinPresenter>(R.layout.welbenor_edit_alarm_pin_view),
    SetupAlarmPinView, PinEntryView by PinEntryViewImpl() {

    private val editAlarmPinViewBinding: EditAlarmPinBinding by viewBinding(EditAlarmPinBinding::bind)

    override fun createPresenter(): SetupAlarmPinPresenter =
        SetupAlarmPinPresenterImpl(
            alarmApplication
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback follows the fragment's
        // lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressHandler { onBackPressed() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing refreshOptionsMenu lets the binding request a menu rebuild, which repeats the
        // isPinValid check in inflateMenu.
        bind(editAlarmPinViewBinding.editAlarmPinView, presenter, ::refreshOptionsMenu)
    }

    override fun showPinConfirmation(pin: String, isSetup: Boolean) {
        // The entered PIN and setup flag go on to the confirmation fragment.
        openFragment(
            AlarmPinYouAreAllSetFragment.newInstance(
                pin,
                isSetup
            ), true
        )
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun showSetupNext() {
        closeScreen()
    }

    override fun getTitleId(): Int = R.string.welbenor_edit_alarm_pin

    override fun inflateMenu(menu: Menu?, inflater: MenuInflater?) {
        super.inflateMenu(menu, inflater)

        // Validity is read only while the menu is built, so Save keeps its old state until the
        // menu is invalidated again.
        addDefaultMenuItem(menu, Menu.FIRST, R.string.save).apply {
            actionView?.let {
                if (presenter.isPinValid()) {
                    it.setOnClickListener {
                        onSaveClicked(it)
                    }
                } else {
                    // When invalid the listener is removed, clicks are disabled and the label is
                    // tinted transparent white; a missing actionView skips both branches.
                    it.setOnClickListener(null)
                    it.isClickable = false
                    if (menu != null) {
                        menu.setMenuItemTextColor(
                            Menu.FIRST,
                            getThemeColor(R.color.transparent_white)
                        )
                    }
                }
            }
        }
    }

    private fun onSaveClicked(view: View?) {
        presenter.onActionButtonPressed(false)
    }

    private fun onBackPressed() {
        presenter?.onCancelClicked()
    }

    /**
     * Invalidating the menu makes the activity call inflateMenu again.
     */
    private fun refreshOptionsMenu() {
        activity?.invalidateOptionsMenu()
    }

    companion object
}
