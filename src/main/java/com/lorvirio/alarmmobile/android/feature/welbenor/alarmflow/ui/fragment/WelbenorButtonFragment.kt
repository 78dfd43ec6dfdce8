/*
 * Hosts a Compose screen inside an MVP fragment: onViewCreated puts WelbenorContent into the bound
 * compose view, which collects the presenter's state and renders it through PelreRelScreen,
 * sending pin, press and click events back to the presenter. The fragment also implements
 * WelbenorButtonView, so the presenter drives it through callbacks that show messages, start or
 * stop the location service, open a dialog or launch the timeline activity. The factory methods
 * store either a widget flag or a check-in action ordinal in the arguments; createPresenter reads
 * the flag and onResume handles the action and then clears the bundle. The composable and
 * onDestroyView share a countdown timer field.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.android.databinding.WelbenorButtonFragmentBinding
import app.commonui.theme.setViewContentAndTheme
import app.core.NotificationAction
import app.events.model.IconIds
import app.navigation8.ScreenDestination
import app.resources2.StringResources
import app.resources2.LayoutIds
import app.res.IdRes
import app.pelrerel.flags.PelreRelCheckInFlag
import app.pelrerel.res.PelreRelStringIds
import app.mivetix.TooltipCountDownTimer
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.location.LocationServiceController
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.presenter.WelbenorButtonPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.presenter.WelbenorButtonPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.dialog.PelreRelPushNotificationErrorDialog
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.view.WelbenorButtonView
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.PelreRelTimelineActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.welbenor.client.WelbenorClient
import feature.safety.PelreRelPresenterState
import feature.safety.PelreRelScreenState
import pelrerel.ui.PelreRelScreen
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Displays the Welbenor button screen as a fragment.
 */

class WelbenorButtonFragment : AlarmMvpFragment<WelbenorClient, WelbenorButtonView, WelbenorButtonPresenter>(LayoutIds.welbenor_button_fragment), WelbenorButtonView {

    /**
     * Created by WelbenorContent when the screen enters ENTER_PIN; null means no countdown exists
     * for the current view, and onDestroyView cancels it and sets it back to null.
     */
    private var timer: TooltipCountDownTimer? = null
    private val welbenorButtonViewBinding: WelbenorButtonFragmentBinding by viewBinding(WelbenorButtonFragmentBinding::bind)

    companion object Factory {
        // Argument keys: createForWidget sets only the widget flag and createForCheckIn sets only
        // the action ordinal, so a fragment built by one factory has no value for the other key.
        private const val CHECK_IN_OPERATION_ID_ARG = "CHECK_IN_OPERATION_ID_ARG"
        private const val APP_LAUNCHED_FROM_WIDGET = "APP_LAUNCHED_FROM_WIDGET"

        fun createForWidget(launchedFromWidget: Boolean): WelbenorButtonFragment {
            val fragment = WelbenorButtonFragment()
            val bundle = Bundle().also { bundle -> bundle.putBoolean(APP_LAUNCHED_FROM_WIDGET, launchedFromWidget) }
            fragment.arguments = bundle
            return fragment
        }

        // Stores the action as its ordinal, which onResume turns back into an action through
        // NotificationAction.entries, so writing and reading depend on the same enum order.
        fun createForCheckIn(checkInOp: NotificationAction): WelbenorButtonFragment {
            val fragment = WelbenorButtonFragment()
            val bundle = Bundle().also { bundle -> bundle.putInt(CHECK_IN_OPERATION_ID_ARG, checkInOp.ordinal) }
            fragment.arguments = bundle
            return fragment
        }

        // Returns the State's current value; the effect and the screen each call it where they
        // need it, so each reads the value current at that moment.
        private fun unwrapState(state: State<PelreRelPresenterState>) =
            run { state.value }

        private fun onAlarmToggled(fragment: WelbenorButtonFragment, checked: Boolean) {
            // A press activates the button; letting it go ends the press.
            when (checked) {
                true -> fragment.presenter.onRetry()
                false -> fragment.presenter.onButtonReleased()
            }
        }

        private fun onSettingsClicked(
            fragment: WelbenorButtonFragment,
            menuItem: View
        ) {
            fragment.presenter.onSettingsClicked()
        }

        private fun onHowToUseClicked(
            fragment: WelbenorButtonFragment,
            menuItem: View
        ) {
            fragment.presenter.onHowToUseClicked()
        }

        @Composable
        private fun WelbenorContent(fragment: WelbenorButtonFragment) {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // so state updates are not collected while the fragment is stopped.
            val state = fragment.presenter.state.collectAsStateWithLifecycle()
            val screenState = unwrapState(state).screenState

            // Keyed on screenState, so the block runs again only when the screen state changes,
            // not when another field such as the countdown progress changes.
            LaunchedEffect(screenState) {
                unwrapState(state).let {
                    fragment.activityHost.updateForFragmentProperties(fragment)

                    // The null check stops a second timer: if the state goes ENTER_PIN, then
                    // another state, then ENTER_PIN again within one view, the first timer is
                    // kept. A new timer starts from the current pinEntryCountdownProgress.
                    if (it.screenState == PelreRelScreenState.ENTER_PIN && fragment.timer == null) {
                        fragment.timer = TooltipCountDownTimer(
                            listener = fragment.presenter,
                            progress = it.pinEntryCountdownProgress
                        )
                        fragment.timer?.start()
                    }
                }
            }
            // The state is read again here so each recomposition passes the latest full state;
            // enabled follows the check-in flag, and the presenter also acts as the action bar
            // handler.
            PelreRelScreen(
                state = unwrapState(state),
                actionBarActions = fragment.presenter,
                modifier = Modifier.fillMaxSize(),
                enabled = PelreRelCheckInFlag.isEnabled(),
                onPinChanged = fragment.presenter::onPinEntered,
                onPressedChanged = { checked -> onAlarmToggled(fragment, checked) },
                onClick = fragment.presenter::onCheckInOpAlertAck
            )
        }
    }

    override fun showConfirmation() {
        showMessageResource(StringResources.safety_button_notifications_permission_error)
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    override fun getTitleId(): Int {
        return PelreRelStringIds.safety_button_card_title
    }

    override fun createPresenter(): WelbenorButtonPresenter {
        // A null bundle falls back to false through the elvis operator, and a missing key also
        // gives false, as with a fragment built by createForCheckIn.
        return WelbenorButtonPresenterImpl(
            application = alarmApplication,
            launchedFromWidget = arguments?.getBoolean(APP_LAUNCHED_FROM_WIDGET)
                ?: false
        )
    }

    override fun navigateTo(navDestination: ScreenDestination?) {
        // A null destination is ignored; otherwise the destination's fragment is opened, with true
        // as openFragment's second argument.
        navDestination?.let { openFragment(it.createFragment(), true) }
    }

    /**
     * Several base-class queries depend on hasLocationPermission: isTablet and isRecording return
     * it directly, while isToolbarEnabled, isBackArrowShown and isTransitionEnabled return its
     * negation.
     */
    override fun isTablet(): Boolean {
        return presenter.hasLocationPermission()
    }

    override fun isCompactLayout(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Pending check-in actions are handled and onCallClicked is called only while the check-in
        // flag is on.
        if (PelreRelCheckInFlag.isEnabled()) {
            arguments?.run {
                // The stored ordinal picks the action: SNOOZE and DISMISS perform a check-in with
                // that action, DELETE calls onSendClicked, and any other action does nothing.
                when (val checkInOp = NotificationAction.entries[getInt(CHECK_IN_OPERATION_ID_ARG)]) {
                    NotificationAction.SNOOZE, NotificationAction.DISMISS -> presenter.performCheckIn(
                        checkInOp
                    )

                    NotificationAction.DELETE -> presenter.onSendClicked()

                    else -> Unit
                } // clear arguments from the fragment
                run {
                    clear()
                }
            }
            // Called on every resume while the flag is on, whether or not the fragment has
            // arguments.
            presenter.onCallClicked()
        }
    }

    override fun isToolbarEnabled(): Boolean {
        return !presenter.hasLocationPermission()
    }

    override fun isBackArrowShown(): Boolean = !presenter.hasLocationPermission()

    override fun isRecording(): Boolean {
        return presenter.hasLocationPermission()
    }

    override fun isTransitionEnabled(): Boolean {
        return !presenter.hasLocationPermission()
    }

    override fun dismiss() {
        clearFilters()
    }

    override fun showCountdown() {
        // showCountdown starts and showCancelled stops the location service, each through the
        // controller returned by getInstance for the application.
        LocationServiceController.getInstance(alarmApplication).startService()
    }

    override fun showCancelled() {
        LocationServiceController.getInstance(alarmApplication).stopService()
    }

    override fun showPinEntry() {
        // Passes a new error dialog instance, built with this fragment's listenerTag, to
        // onDialogDismissed.
        onDialogDismissed(
            PelreRelPushNotificationErrorDialog.newInstance(
                listenerTag,
                1890
            )
        )
    }

    override fun isPanelVisible(): Boolean {
        return presenter.isCheckedIn()
    }

    override fun setLoading(isLoading: Boolean) {
        // When loading starts, dialogs are dismissed; when it ends, the drawer state is updated.
        // No other loading indicator is shown here.
        when (isLoading) {
            true -> dismissDialogs()
            false -> updateDrawerState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // this is the fragment, so the composable reaches the presenter, the timer and
        // activityHost through it.
        welbenorButtonViewBinding.welbenorButtonComposeView.setViewContentAndTheme {
            WelbenorContent(this)
        }
    }

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        // The how-to-use item, with item id 0, is added first and only while the check-in flag is
        // on; the settings item below is added every time.
        if (PelreRelCheckInFlag.isEnabled()) {
            addDefaultMenuItemWithIcon(
                menu,
                0,
                StringResources.welbenor_how_to_use_welbenor,
                StringResources.welbenor_how_to_use_welbenor,
                IconIds.help
            ) { menuItem ->
                onHowToUseClicked(this, menuItem)
            }
        }
        addDefaultMenuItemWithIcon(
            menu,
            IdRes.settings_menu_item,
            StringResources.welbenor_settings,
            StringResources.welbenor_settings,
            IconIds.cog
        ) { menuItem ->
            onSettingsClicked(this, menuItem)
        }
    }

    override fun showHelp() {
        showMessageResource(PelreRelStringIds.safety_button_location_services_error)
    }

    override fun showError() {
        // Does nothing while the fragment has no activity; otherwise it starts the timeline
        // activity from that activity.
        activity
            ?.let {
                val intent = Intent(requireContext(), PelreRelTimelineActivity::class.java)
                it.startActivity(intent)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request and result codes are forwarded to the presenter; the data intent is not
        // passed on.
        presenter.onActivityResult(requestCode, resultCode)
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away and set to null so the ENTER_PIN check in
        // WelbenorContent can create a fresh timer for the next view.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }
}
