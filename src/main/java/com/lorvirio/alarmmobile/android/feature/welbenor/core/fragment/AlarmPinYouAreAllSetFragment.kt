/*
 * Shows the confirmation screen after an alarm PIN is set, using the PIN and a setup flag that
 * newInstance stores in the arguments. The presenter gets the flag and chooses which show methods
 * run: showAllSet reveals only a change-PIN link, while showSetupComplete reveals a toolbar close
 * button, extra actions and a done button. System back, the Done menu item, the toolbar close
 * button and the done button all call onContinueClicked. The presenter's answers lead to finishing
 * the activity, popping back to the edit-settings entry, opening the emergency contact screen, or
 * closeScreen.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.core.fragment

import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import app.backpress.BackPressHandler
import app.ui.binding2.WelbenorSettingsBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.core.presenter.AlarmPinYouAreAllSetPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.core.presenter.AlarmPinYouAreAllSetPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.core.view.AlarmPinYouAreAllSetView
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.fragment.EmergencyContactFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.fragment.WelbenorEditSettingsFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import common.CommonStrings
import app.ui.binding4.bindWelbenorCloseButton
import app.welbenor.client.WelbenorClient
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding

class AlarmPinYouAreAllSetFragment : AlarmMvpFragment<WelbenorClient, AlarmPinYouAreAllSetView, AlarmPinYouAreAllSetPresenter>(
    LayoutIds.welbenor_alarm_pin_you_are_all_set
), AlarmPinYouAreAllSetView {
    private val youAreAllSetViewBinding by viewBinding(WelbenorSettingsBinding::bind)

    override fun getTitleId(): Int = StringResources.welbenor_edit_alarm_pin

    override fun isTransitionEnabled(): Boolean = true

    /**
     * isSetup is true only when arguments exist and hold IS_SETUP as true; if the fragment was
     * built without newInstance it is false.
     */
    override fun createPresenter(): AlarmPinYouAreAllSetPresenter {
        return AlarmPinYouAreAllSetPresenterImpl(
            getAlarmApplication(),
            isSetup = arguments?.getBoolean("IS_SETUP") == true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // System back behaves like the continue action while the view is started
        val dispatcher = getActivity()?.onBackPressedDispatcher
        // Tied to viewLifecycleOwner, so the dispatcher drops this callback when the view is
        // destroyed and a recreated view does not stack a second one.
        dispatcher?.addCallback(viewLifecycleOwner, BackPressHandler {
            val presenter = getPresenter()
            // The presenter can be absent here, so a back press then does nothing.
            if (presenter != null) {
                presenter.onContinueClicked()
            }
        })
        // The PIN is formatted into the resource string first, and the whole result is then parsed
        // as HTML with flags 0, the legacy mode.
        val pin = arguments?.getString("PIN")
        youAreAllSetViewBinding.welbenorInfoText.text = Html.fromHtml(
            getString(StringResources.welbenor_create_your_pin_description_2, pin), 0
        )
    }

    override fun inflateMenu(menu: Menu?, inflater: MenuInflater?) {
        super.inflateMenu(menu, inflater)
        val done = addDefaultMenuItem(menu, Menu.FIRST, CommonStrings.done)
        val doneView = done.getActionView()
        // The listener attaches only if the added item has an action view; otherwise tapping that
        // view does nothing here.
        doneView?.setOnClickListener {
            val presenter = getPresenter()
            if (presenter != null) {
                presenter.onContinueClicked()
            }
        }
    }

    override fun showCloseScreen() {
        closeScreen()
    }

    /**
     * Finishes the whole host activity, not only this fragment.
     */
    override fun showContinueScreen() {
        getActivity()?.finish()
    }

    /**
     * With flags 0 the pop is not inclusive: entries above the one recorded under
     * WelbenorEditSettingsFragment's canonical name are removed and that entry stays on top. If no
     * entry has that name, nothing is popped.
     */
    override fun showHomeScreen() {
        parentFragmentManager.popBackStack(
            WelbenorEditSettingsFragment::class.java.getCanonicalName(),
            0
        )
    }

    /**
     * Used in place of the full setup layout: only the change-PIN text is shown, and it routes to
     * onCloseClicked.
     */
    override fun showAllSet() {
        val allSet = youAreAllSetViewBinding.changePinText
        allSet.setVisibility(View.VISIBLE)
        allSet.setOnClickListener { this.getPresenter().onCloseClicked() }
    }

    override fun showLaterScreen() {
        openFragment(EmergencyContactFragment(), true)
    }

    /**
     * Unhides the toolbar and the done button, both routed to onContinueClicked. The emergency
     * contact link goes to onLaterClicked and the change-PIN link to onCloseClicked.
     */
    override fun showSetupComplete() {
        val changePin = youAreAllSetViewBinding
        val changePinToolbar = changePin.toolbar
        changePinToolbar.getRoot().setVisibility(View.VISIBLE)
        changePinToolbar.bindWelbenorCloseButton {
            val presenter = getPresenter()
            if (presenter != null) {
                presenter.onContinueClicked()
            }
        }

        val allSet = changePin.moreActionsGroup
        allSet.setVisibility(View.VISIBLE)

        val emergencyContact = changePin.moreAddEmergencyContact
        emergencyContact.setOnClickListener { this.getPresenter().onLaterClicked() }

        val changePin1 = changePin.moreChangePin
        changePin1.setOnClickListener { this.getPresenter().onCloseClicked() }

        val done = changePin.button
        done.setVisibility(View.VISIBLE)
        done.setOnClickListener { this.getPresenter().onContinueClicked() }
    }

    companion object {
        /**
         * The PIN and IS_SETUP keys must match the ones read in createPresenter and onViewCreated,
         * or those reads fall back to null and false.
         */
        fun newInstance(pin: String, isSetup: Boolean): AlarmPinYouAreAllSetFragment {
            val fragment = AlarmPinYouAreAllSetFragment()
            val bundle = Bundle()
            bundle.putString("PIN", pin)
            bundle.putBoolean("IS_SETUP", isSetup)
            fragment.arguments = bundle
            return fragment
        }
    }
}
