/*
 * Runs a full-screen arming and disarming screen: the fragment shows the states the presenter asks
 * for, and sends keypad input and timer events back to the presenter. newInstance packs the
 * partition, arming state, options and delay into the arguments, and createPresenter reads them
 * back, with defaults, to build the presenter. Three timers are shared fields: countDownTimer,
 * timeoutHandler and closeDelayHandler. Each is created on first use, calls back into the
 * presenter when it fires, and is cancelled and set to null by its cancel method. The state
 * methods switch between two indicators: updateProgressIndicator shows the plain circularView, and
 * showArmingCountdown shows circularViewCountdown driven by a timer.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat

import app.ui.binding2.ArmingScreenBinding as FragmentSendArmingCommandBinding

import app.ui.tintDrawableFromResource
import com.lorvirio.alarmmobile.android.util.viewBinding

import app.res.ColorRes

import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources

import app.util2.Callback
import app.util2.ViewAnimator2

import app.util4.ColorUtils
import app.util4.Logger2

import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2 as SessionManager

import alarm.state.ApplicationAlarmStatus

import arming3.SendArmingCommandParams as ArmingCommandParams

import arming.ArmingState

import app.armingcontrol.ArgsHolder

import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.ArmingDelay
import com.lorvirio.alarmmobile.android.feature.paneltablet.presenter.SendArmingCommandPresenter
import com.lorvirio.alarmmobile.android.feature.paneltablet.presenter.SendArmingCommandPresenterImpl
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.view.NumericKeypad
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.google.android.material.progressindicator.CircularProgressIndicator

import wifi2.SendArmingCommandStrings as ArmingCommandStrings

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Acts as the MVP view for SendArmingCommandPresenter and as the keypad's listener, so both
 * presenter calls and keypad events meet here.
 */
class SendArmingCommandFragment : AlarmMvpFragment<ArgsHolder, SendArmingCommandView, SendArmingCommandPresenter>(LayoutIds.fragment_send_arming_command), SendArmingCommandView, NumericKeypad.OnValueChangedListener {

    companion object {
        private const val EXTRA_SELECTED_PARTITION = "EXTRA_SELECTED_PARTITION"
        private const val EXTRA_ARMING_STATE = "EXTRA_ARMING_STATE"
        private const val EXTRA_SELECTED_ARMING_OPTIONS = "EXTRA_SELECTED_ARMING_OPTIONS"
        private const val EXTRA_ARMING_DELAY = "EXTRA_ARMING_DELAY"

        /**
         * Used to hide btnCancel and armingDelayText; GONE also frees their layout space, unlike
         * the INVISIBLE used in showAlarmActive.
         */
        private const val defaultVisibility = View.GONE

        fun newInstance(selectedPartition: Int, armingState: ArmingState, selectedArmingOptions: IntArray, armingDelay: ArmingDelay): SendArmingCommandFragment {
            val fragment = SendArmingCommandFragment()

            Bundle().apply {
                putInt(EXTRA_SELECTED_PARTITION, selectedPartition)
                // The enum is stored as an Int, and createPresenter turns it back with
                // ArmingState.fromInt, so both conversions must stay in step.
                putInt(EXTRA_ARMING_STATE, armingState.toInt())
                putIntArray(EXTRA_SELECTED_ARMING_OPTIONS, selectedArmingOptions)
                // Stored as a Parcelable and read back through BundleCompat.getParcelable with its
                // class in createPresenter.
                putParcelable(EXTRA_ARMING_DELAY, armingDelay)

            }.also {
                fragment.arguments = it
                fragment.removePresenter()
            }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the status bar to the surface colour for normal states; showAlarmActive later
        // replaces it with the alarm colour.
        ColorUtils.setStatusBarColor(activityHost.window, ContextCompat.getColor(viewContext, ColorRes.background_surface))

        sendArmingCommandFragmentBinding.apply {
            btnCancel.setOnClickListener {
                presenter.onClickButtonCancel()
            }
            // The fragment registers itself, so code changes, the disarm key and the max-length
            // event all arrive here and are forwarded to the presenter.
            keypad.onValueChangedListener = this@SendArmingCommandFragment
        }
    }

    /**
     * Cancels all three timers when the view goes away, so no pending tick or posted callback
     * calls the presenter or touches the binding afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Logger2.log("onDestroyView()")
        // Cancel countdown timer
        cancelCountdown()
        // Cancel timeoutHandler
        cancelTimeoutHandler()
        // Cancel closeHandler
        cancelCloseHandler()
    }


    /**
     * Each missing argument falls back to a default: partition 0, ArmingState.UNKNOWN, an empty
     * options array and a new ArmingDelay(). If arguments is null, every field takes its default.
     * The ten strings are passed to ArmingCommandStrings by position, so their order must match
     * its constructor.
     */
    override fun createPresenter(): SendArmingCommandPresenter =
        SendArmingCommandPresenterImpl(
            ArmingCommandParams(
                application = alarmApplication,
                SystemGroupStoreDelegate(),
                SessionManager(),
                partitionId = arguments?.getInt(EXTRA_SELECTED_PARTITION, 0) ?: 0,
                armingState = ArmingState.fromInt(arguments?.getInt(EXTRA_ARMING_STATE, ArmingState.UNKNOWN.toInt()) ?: ArmingState.UNKNOWN.toInt()),
                selectedArmingOptions = arguments?.getIntArray(EXTRA_SELECTED_ARMING_OPTIONS) ?: IntArray(0),
                armingDelay = (arguments?.let {
                    // BundleCompat gives a typed Parcelable read that works the same on old and
                    // new API levels; a null result falls through to ArmingDelay().
                    BundleCompat.getParcelable(it, EXTRA_ARMING_DELAY, ArmingDelay::class.java)
                } ?: ArmingDelay()),
                ArmingCommandStrings(getString(StringResources.arming_command_message_invalid_code),
                    getString(StringResources.arming_command_message_code_max_length_reached),
                    getString(StringResources.arming_command_enter_code_to_disarm),
                    getString(StringResources.arming),
                    getString(StringResources.arming_command_label_entry_delay),
                    getString(StringResources.arming_command_label_exit_delay),
                    getString(StringResources.arming_command_back_to_home_screen),
                    getString(StringResources.arming_command_cancel_arming),
                    getString(StringResources.arming_command_label_disarming),
                    getString(StringResources.arming_command_back_to_arming)),
                ApplicationAlarmStatus
            )
        )

    /**
     * All view callbacks reach the layout through this binding.
     */
    private val sendArmingCommandFragmentBinding: FragmentSendArmingCommandBinding by viewBinding(FragmentSendArmingCommandBinding::bind)

    ///------------------------ SendArmingCommandView callback ------------------------///
    override fun cancelCountdown() {
        // The run block executes only when a timer exists, so repeated calls do nothing. Nulling
        // the field lets showArmingCountdown create a fresh timer next time.
        countDownTimer?.run {
            Logger2.log("cancelCountDownTimer")
            cancel()
            countDownTimer = null
        }
    }

    /**
     * Only the animated path tells the presenter (onInvalidCode), and it does so after the hide
     * animation ends; the non-animated path just hides the view.
     */
    override fun hideInvalidCodeMessageView(isAnimate: Boolean) {
        sendArmingCommandFragmentBinding.errorLayout.also { errorView ->
            if (isAnimate) {
                ViewAnimator2.hideWithEndAction(errorView, object : Callback {
                    override fun run() {
                        presenter.onInvalidCode()
                    }
                })
            } else {
                ViewAnimator2.hide(errorView)
            }
        }
    }

    /**
     * Shared by showArmedByUser and showDisarmedByUser after they set the indicator and icon; the
     * caller picks the cancel-button colour.
     */
    private fun showDisarmedState(userName: String, color: Int) {
        sendArmingCommandFragmentBinding.apply {
            // Cancel countdown timer
            countDownTimer?.cancel()

            btnCancel.apply {
                visibility = View.VISIBLE
                setTextColor(ContextCompat.getColor(requireContext(), color))
            }
            // Both callers get the disarmed message here; showArmedByUser then only changes its
            // colour.
            armingActionText.text = getString(StringResources.arming_command_disarmed_message)
            armingActionText.visibility = View.VISIBLE
            // An empty name keeps whatever text userActionText already had, but the view is still
            // made visible below.
            if (userName.isNotEmpty()) {
                userActionText.text = userName
            }
            userActionText.visibility = View.VISIBLE
            commandTimeoutView.root.visibility = View.GONE
        }
    }

    override fun clearKeypad() {
        sendArmingCommandFragmentBinding.keypad.clearCode()
    }

    override fun setKeypadEnabled2(isEnabled: Boolean) {
        sendArmingCommandFragmentBinding.keypad.setKeypadEnabled(isEnabled)
    }

    override fun hideActionViews() {
        setActionViewsVisible(show = false)
    }


    /**
     * @param show : a ```Boolean``` that indicate if views are visible or not
     */
    private fun setActionViewsVisible(show: Boolean) {
        // show = true shows the timeout view and hides both action texts; show = false does the
        // reverse. The two groups are never visible together.
        sendArmingCommandFragmentBinding.apply {
            commandTimeoutView.root.visibility = if (show) View.VISIBLE else View.GONE
            armingActionText.visibility = if (show) View.GONE else View.VISIBLE
            userActionText.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    /**
     * Passing null removes every pending post on this handler, including all timeouts queued by
     * repeated startTimeoutHandler calls.
     */
    override fun cancelTimeoutHandler() {
        timeoutHandler?.run {
            Logger2.log("removeTimeoutHandlerCallbacks()")
            removeCallbacksAndMessages(null)
            timeoutHandler = null
        }
    }


    /**
     * Stops every timer before finishing the host activity, so none of them can fire into a
     * closing screen.
     */
    override fun closeArmingView() {
        Logger2.log("closeArmingView()")
        // Cancel countdown timer
        cancelCountdown()
        // Cancel closeHandler
        cancelCloseHandler()
        // Cancel timeoutHandler
        cancelTimeoutHandler()

        activityHost?.finish()
    }

    /**
     * The handler is created once and reused. Each call posts one more callback, so two calls
     * without cancelCloseHandler between them lead to two onDisarmViewHidden calls.
     */
    override fun closeArmingViewWithDelay(waitingDuration: Long) {
        if (closeDelayHandler == null) {
            Logger2.log("closeArmingViewWithDelay(), waitingDuration: $waitingDuration")
            closeDelayHandler = Handler(Looper.getMainLooper())
        }

        closeDelayHandler?.run {
            // waitingDuration is in seconds; for example, 3 becomes a 3000 ms delay.
            postDelayed({
                            presenter.onDisarmViewHidden()
                        }, TimeUnit.SECONDS.toMillis(waitingDuration))
        }
    }

    /**
     * Applies red text and icon and a white background before showing the layout. showMessage
     * reuses the same views and keeps whatever styling was last applied.
     */
    override fun showErrorMessage(message: String) {
        sendArmingCommandFragmentBinding.apply {
            errorText.text = message
            errorText.setTextColor(getThemeColor(ColorRes.adc_accent_red))
            errorIcon.tintDrawableFromResource(ColorRes.adc_accent_red)
            errorLayout.setBackgroundColor(ContextCompat.getColor(viewContext, android.R.color.white))
            ViewAnimator2.show(errorLayout)
        }
    }

    override fun showMessage(message: String) {
        sendArmingCommandFragmentBinding.errorText.text = message
        ViewAnimator2.show(sendArmingCommandFragmentBinding.errorLayout)
    }

    /**
     * Countdown, icon and tint all use the disarmed colour, and the cancel button stays visible
     * during the delay.
     */
    override fun showDisarmedWithDelay(waitingDuration: Long) {
        sendArmingCommandFragmentBinding.apply {
            showArmingCountdown(waitingDuration, ColorResources.system_disarmed)
            armingImageView.setImageResource(DrawableResources.icn_system_disarmed)
            armingImageView.tintDrawableFromResource(ColorResources.system_disarmed)
            btnCancel.visibility = View.VISIBLE
        }
    }

    /**
     * Only starts or recolours the countdown; the icon and cancel button keep their current state.
     */
    override fun showDisarmingDelay(waitingDuration: Long) {
        showArmingCountdown(waitingDuration, ColorResources.system_disarmed)
    }

    override fun showArmedAway(waitingDuration: Long) {
        sendArmingCommandFragmentBinding.apply {
            showArmingCountdown(waitingDuration, ColorResources.system_armed_away)
            armingImageView.setImageResource(DrawableResources.icn_system_armed_away)
            armingImageView.tintDrawableFromResource(ColorResources.system_armed_away)
        }
    }

    override fun showArmedStay(waitingDuration: Long) {
        sendArmingCommandFragmentBinding.apply {
            showArmingCountdown(waitingDuration, ColorResources.system_armed_stay)
            armingImageView.setImageResource(DrawableResources.icn_system_armed_stay)
            armingImageView.tintDrawableFromResource(ColorResources.system_armed_stay)
        }
    }

    /**
     * A determinate ring with a white track and a transparent indicator; the timeout view replaces
     * the action texts, and the typed code is cleared.
     */
    override fun showArmingActive() {
        updateProgressIndicator(false, android.R.color.white, android.R.color.transparent)
        setActionViewsVisible(show = true)
        sendArmingCommandFragmentBinding.apply {
            commandTimeoutView.root.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            armingActionText.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            keypad.clearCode()
            btnCancel.visibility = defaultVisibility
        }
    }

    /**
     * Function to handle alarm mode.
     */
    override fun showAlarmActive() {
        // Stops any running countdown first, then switches the background, status bar and texts to
        // the alarm look. INVISIBLE keeps the cancel button's space in the layout.
        sendArmingCommandFragmentBinding.apply {
            cancelCountdown()
            keypad.applyColors()
            updateProgressIndicator(true, android.R.color.white, android.R.color.transparent)
            contentLayout.setBackgroundColor(ContextCompat.getColor(viewContext, ColorResources.panel_active_alarm))
            armingImageView.setImageResource(DrawableResources.icn_panel_alarm_alias)
            armingImageView.tintDrawableFromResource(android.R.color.white)
            armingDelayText.visibility = defaultVisibility
            ColorUtils.setStatusBarColor(activityHost.window, ContextCompat.getColor(viewContext, ColorResources.panel_active_alarm))
            armingActionText.setTextColor(ContextCompat.getColor(viewContext, android.R.color.white))
            userActionText.setTextColor(ContextCompat.getColor(viewContext, android.R.color.white))
            btnCancel.visibility = View.INVISIBLE
        }
    }


    /**
     * Removes every callback posted by closeArmingViewWithDelay; nulling the field makes the next
     * call create a new handler.
     */
    override fun cancelCloseHandler() {
        closeDelayHandler?.run {
            Logger2.log("removeCloseWithDelayHandlerCallbacks()")
            removeCallbacksAndMessages(null)
            closeDelayHandler = null
        }
    }



    /**
     * Shows a determinate disarmed-colour track with the timeout view in place of the action
     * texts, and keeps cancel available.
     */
    override fun showDisarmingView() {
        updateProgressIndicator(false, ColorResources.system_disarmed, android.R.color.transparent)
        setActionViewsVisible(show = true)
        sendArmingCommandFragmentBinding.btnCancel.visibility = View.VISIBLE
    }

    /**
     * Every change to the typed code is passed on unchanged.
     */
    override fun onValueChanged(newValue: String) {
        presenter.onCodeValueChanged2(newValue)
    }

    /**
     * This is a like a handler to do something after the timeout
     * @param timeoutLength : a ```Long``` for timeout length in seconds
     */
    override fun startTimeoutHandler(timeoutLength: Long) {
        // The handler is created on the main looper and reused. Each call queues one more
        // onDisarmCommandTimeout2; for example, 30 fires after 30000 ms. Only cancelTimeoutHandler
        // removes the queued calls.
        Logger2.log("startTimeoutHandler()")

        if (timeoutHandler == null) {
            Logger2.log("create timeoutHandler")
            timeoutHandler = Handler(Looper.getMainLooper())
        }

        timeoutHandler?.run {
            postDelayed({
                            presenter.onDisarmCommandTimeout2()
                        }, TimeUnit.SECONDS.toMillis(timeoutLength))
        }
    }

    override fun showDisarmingViews(isCountdownStarted: Boolean) {
        sendArmingCommandFragmentBinding.apply {
            // updateProgressIndicator leaves circularView visible, so the lines below must run
            // after it to pick which ring stays shown.
            updateProgressIndicator(true, ColorResources.system_disarmed, android.R.color.transparent)
            circularViewCountdown.setIndicatorColor(ContextCompat.getColor(requireContext(), ColorResources.system_disarmed))
            // If a countdown has started, the countdown ring replaces the spinner; its progress
            // comes from the timer started in showArmingCountdown, not from here.
            circularView.visibility = if (!isCountdownStarted) View.VISIBLE else View.GONE
            circularViewCountdown.visibility = if (isCountdownStarted) View.VISIBLE else View.GONE

            armingImageView.setImageResource(DrawableResources.icn_system_disarmed)
            armingImageView.tintDrawableFromResource(ColorResources.system_disarmed)
            armingDelayText.visibility = View.GONE
            btnCancel.visibility = View.VISIBLE
        }
    }

    /**
     * @param delayText : a ```String``` for delaying text
     * @param actionText : a ```String``` for command text
     * @param cancelButtonText : a ```String``` for the cancel button text
     */
    override fun setTexts(delayText: String, actionText: String, cancelButtonText: String) {
        // Fills the labels the presenter builds from ArmingCommandStrings.
        sendArmingCommandFragmentBinding.apply {
            armingDelayText.text = delayText
            armingActionText.text = actionText
            btnCancel.text = cancelButtonText
        }
    }

    override fun showDisarmingInProgress() {
        sendArmingCommandFragmentBinding.apply {
            // A transparent track with a white indeterminate arc gives a spinning white ring while
            // the disarm is pending.
            updateProgressIndicator(true, android.R.color.transparent, android.R.color.white)
            armingImageView.setImageResource(DrawableResources.icn_panel_alarm_alias)
            armingImageView.tintDrawableFromResource(android.R.color.white)
            armingActionText.text = getString(StringResources.arming_command_label_disarming)
            btnCancel.visibility = View.GONE
        }
    }

    override fun showDisarmed() {
        sendArmingCommandFragmentBinding.apply {
            // Same label and hidden cancel as the in-progress state; only the ring and icon switch
            // to the disarmed colour.
            updateProgressIndicator(true, android.R.color.transparent, ColorResources.system_disarmed)
            armingImageView.setImageResource(DrawableResources.icn_system_disarmed)
            armingImageView.tintDrawableFromResource(ColorResources.system_disarmed)
            armingActionText.text = getString(StringResources.arming_command_label_disarming)
            btnCancel.visibility = View.GONE
        }
    }

    override fun onDisarmRequested() {
        // The keypad's disarm key is handled by the presenter as a disarm click.
        presenter.onClickButtonDisarm2()
    }

    /**
     * Fires when the keypad reports that the code has reached its maximum length.
     */
    override fun onMaxLengthReached() {
        presenter.onCodeValueMaxLengthReached2()
    }

    /**
     * Order matters: the helper stops the countdown and sets the disarmed message, and the white
     * text colour is applied only after it returns.
     */
    override fun showArmedByUser(userName: String) {
        sendArmingCommandFragmentBinding.apply {
            updateProgressIndicator(true, android.R.color.white, android.R.color.transparent)
            armingImageView.setImageResource(DrawableResources.icn_panel_alarm_alias)
            armingImageView.tintDrawableFromResource(android.R.color.white)
        }
        showDisarmedState(userName, android.R.color.white)
        sendArmingCommandFragmentBinding.armingActionText.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
    }

    /**
     * Like showArmedByUser, but in the disarmed colour, with the action text reset to the primary
     * text colour after the helper runs.
     */
    override fun showDisarmedByUser(userName: String) {
        sendArmingCommandFragmentBinding.apply {
            updateProgressIndicator(true, ColorResources.system_disarmed, android.R.color.transparent)
            armingImageView.setImageResource(DrawableResources.icn_system_disarmed)
            armingImageView.tintDrawableFromResource(ColorResources.system_disarmed)
        }
        showDisarmedState(userName, ColorResources.system_disarmed)
        sendArmingCommandFragmentBinding.armingActionText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_primary))
    }


    /*--------------------------------- Private functions ---------------------------------*/
    /**
     * Count down timer to handle the arming commands and their labels.
     * @param waitingDuration : a ```Long``` for countdown waiting duration. This value is passed depend on what is mode.
     * @param color : a ```Int``` color resource id
     */
    private fun showArmingCountdown(waitingDuration: Long, color: Int) {
        // Hides the plain ring and points the countdown ring counterclockwise in the given colour;
        // this runs even when a timer already exists.
        sendArmingCommandFragmentBinding.apply {
            circularView.visibility = View.GONE
            circularViewCountdown.apply {
                setIndicatorColor(ContextCompat.getColor(requireContext(), color))
                setIndicatorDirection(CircularProgressIndicator.INDICATOR_DIRECTION_COUNTERCLOCKWISE)
            }
        }

        // A new timer is built only when none exists. If one is running, this call just recolours
        // the ring and ignores waitingDuration.
        if (countDownTimer == null) {
            // Progress is measured in milliseconds: 30 seconds gives max 30000, and each 100 ms
            // tick sets progress to the remaining time, so the arc shrinks from full to empty.
            val durationInMilis = TimeUnit.SECONDS.toMillis(waitingDuration)
            // Set new max to progress
            sendArmingCommandFragmentBinding.circularViewCountdown.max = durationInMilis.toInt()
            // Create new Count Down Timer Object
            countDownTimer = ProgressCountDownTimer(
                durationInMilis,
                100L, sendArmingCommandFragmentBinding.circularViewCountdown
            )
            // Start CountDown
            Logger2.log("initAndStartCountdown(), delay: $waitingDuration")
            countDownTimer?.start()
        }
        sendArmingCommandFragmentBinding.circularViewCountdown.visibility = View.VISIBLE
    }

    /**
     * Non-null means a timer was created and not yet released by cancelCountdown;
     * showArmingCountdown relies on this.
     */
    private var countDownTimer: CountDownTimer? = null
    private var timeoutHandler: Handler? = null // Handler for timeoutLength
    private var closeDelayHandler: Handler? = null // Handler for closeWithDelay

    /**
     * Count down timer that updates the progress of the given indicator on every tick.
     * @property [circularView] : weak reference to the ```CircularProgressIndicator``` showing the countdown
     */
    inner class ProgressCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        cpi: CircularProgressIndicator
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * A weak reference, so the timer does not keep the indicator view alive; when it is gone,
         * only the progress update is skipped.
         */
        private val circularView: WeakReference<CircularProgressIndicator> = WeakReference(cpi)

        /**
         * Empties the ring and then always tells the presenter the countdown ended, even if the
         * indicator view is gone.
         */
        override fun onFinish() {
            circularView.get()?.run {
                setProgressCompat(0, true)
            }
            // Notice presenter that count down finished
            presenter.onCountDownFinish2()
        }

        /**
         * The remaining time is used directly as progress, which matches the max set in
         * milliseconds.
         */
        override fun onTick(millisUntilFinished: Long) {
            circularView.get()?.run {
                setProgressCompat(millisUntilFinished.toInt(), true)
            }
        }
    }

    /**
     * Both colours are resource ids resolved with ContextCompat. The countdown ring is always
     * hidden, and circularView is hidden while its mode and colours change and ends VISIBLE after
     * every call.
     */
    private fun updateProgressIndicator(isIndeterminate: Boolean, trackColor: Int, indicatorColor: Int) {
        Logger2.log("updateProgressIndicator(), isIndeterminate: $isIndeterminate")

        sendArmingCommandFragmentBinding.apply {
            circularViewCountdown.visibility = View.GONE
            circularView.apply {
                visibility = View.GONE
                setIndeterminate(isIndeterminate)
                setTrackColor(ContextCompat.getColor(requireContext(), trackColor))
                setIndicatorColor(ContextCompat.getColor(requireContext(), indicatorColor))
                visibility = View.VISIBLE
            }
        }
    }
}
