/*
 * Drives a dashboard card for cancelling or verifying an alarm, switching between three
 * sub-layouts: press-and-hold buttons with a countdown and a progress bar, a message with a close
 * button, and a polling view. The presenter from createPresenter decides which setUp method runs
 * and calls the show and navigate methods back. The layout passes touches, dismissals and the end
 * of the animation to the presenter. bindContent must run first, because the binding, bar and
 * buttons are lateinit. setUpButtonsLayout must run before styleButton or resetButtons, because
 * only it creates the progress animator.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.util2.PanicProgressTimer as ProgressBarAnimator
import app.util2.ProgressListener
import app.core2.AlarmAppContract
import app.controller.ViewCallbacks
import alarm.state.CurrentCynoRelAlarmCountdown
import dashboard5.DashboardCard as DashboardHost
import app.ui.binding2.CardCynoRelAlarmBinding
import app.alarm2.CynoRelAlarm
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.util4.DateUtils2
import app.util4.StringUtils
import alarm.verification.AlarmVerifyOutcome
import app.security.WebRequest
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CardCynoRelAlarmPresenterImpl.LayoutType
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.featurescreen.CynoRelAlarmFeatureScreen
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import java.util.Date

@SuppressLint("ViewConstructor")
class CardCynoRelAlarmLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardHost,
    application: AlarmAppContract,
    dashboardCard: CynoRelAlarmCardFactory
) :
    AlarmMvpCardLayout<ViewCallbacks, CardCynoRelAlarmView, CardCynoRelAlarmPresenter, CynoRelAlarmCardFactory>(activity, dashboardHost,
        application, dashboardCard),
    CardCynoRelAlarmView {
    override fun getContentLayoutResource() = LayoutIds.cancel_verify_content
    override val metricId = CynoRelAlarm.metricId()
    private lateinit var progressBar: ProgressBar
    private lateinit var cancelButton: Button
    private lateinit var verifyButton: Button
    private lateinit var progressBarAnimator: ProgressBarAnimator
    private lateinit var cynoRelContentBinding: CardCynoRelAlarmBinding
    /**
     * Set only through setOuterMostParentView; until then the visibility changes below skip it.
     */
    private var outerMostParentView: View? = null

    /**
     * The card draws no header of its own and always reports having data.
     */
    override fun usesLayoutHost() = false
    override fun hasMainHeader() = false
    override fun shouldHideHeader() = true
    override fun hasData() = true
    override fun isHeaderEnabled() = false

    /**
     * Shows exactly one of the message, polling and button sub-layouts; the progress bar is hidden
     * only for the message layout, so both polling and buttons keep it visible.
     */
    private fun applyLayoutType(layoutTypeEnum: LayoutType) {
        cynoRelContentBinding.messageLayout.root.apply {
            if (layoutTypeEnum == LayoutType.MESSAGE) {
                visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            } else {
                visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            }
        }

        cynoRelContentBinding.pollingLayout.root.visibility =
            if (layoutTypeEnum == LayoutType.POLLING) View.VISIBLE else View.GONE

        cynoRelContentBinding.mainButtons.root.visibility =
            if (layoutTypeEnum == LayoutType.BUTTONS) View.VISIBLE else View.GONE
    }

    override fun <T : WebRequest<*>> showDialogWithCallback(request: T) {}

    override fun doRefresh() {
        super.doRefresh()
        presenter.refreshAlarm()
    }

    /**
     * Posted through the activity's action queue rather than applied at once; content and outer
     * parent always get the same visibility, so the card and its wrapper appear or vanish
     * together.
     */
    private fun postContentVisibility(shouldShow: Boolean) {
        activity.enqueueAction {
            cynoRelContentBinding.root.visibility = if (shouldShow) View.VISIBLE else View.GONE
            outerMostParentView?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Dims the given button, adds the colour over the bar's drawable and starts the fill
     * animation; throws if setUpButtonsLayout has not yet created the animator.
     */
    private fun styleButton(button: Button, color: Int) {
        button.setBackgroundColor(ContextCompat.getColor(viewContext, ColorRes.black_20))
        progressBar.progressDrawable.setColorFilter(color, PorterDuff.Mode.ADD)
        progressBarAnimator.start()
    }

    override fun bindContent(content: View) {
        cynoRelContentBinding = CardCynoRelAlarmBinding.bind(content).also {
            progressBar = it.progressBar
            cancelButton = it.mainButtons.cynoRelAlarmCancel
            verifyButton = it.mainButtons.cynoRelAlarmVerify
        }
        // The presenter's countdown is stopped on every bind, and within this class only
        // setUpButtonsLayout starts it again.
        presenter.stopCountdown()
    }

    override fun showCancelPressed() {
        styleButton(verifyButton, ContextCompat.getColor(context, ColorResources.false_alarm))
    }

    override fun showConfirmPressed() {
        styleButton(cancelButton, ContextCompat.getColor(context, ColorResources.confirm_alarm))
    }

    override fun showCountdown(minutesAndSeconds: String) {
        cynoRelContentBinding.mainButtons.timerText.text = minutesAndSeconds
    }

    /**
     * presenter.showResult runs before the bar is zeroed, so it still sees the current progress;
     * the animator is cancelled last, after the colours are restored.
     */
    override fun resetButtons() {
        presenter.showResult()
        cancelButton.setBackgroundColor(ContextCompat.getColor(viewContext, ColorResources.false_alarm))
        verifyButton.setBackgroundColor(ContextCompat.getColor(viewContext, ColorResources.confirm_alarm))
        progressBar.progress = 0
        progressBarAnimator.cancel()
    }

    override fun showResultState(cynoRelFeatureScreenEnum: AlarmVerifyOutcome) {
        // Opens the result screen only when the bar is full, as it is after a completed fill or in
        // the polling layout; zeroing it first keeps a repeated call from opening a second screen.
        if (progressBar.progress == progressBar.max) {
            progressBar.progress = 0
            openFragment(
                CynoRelAlarmFeatureScreen.newInstance(
                    cynoRelFeatureScreenEnum,
                    false
                ),
                true, true
            )
        }
    }

    override fun navigateToVerify() {
        cancelButton.visibility = View.VISIBLE
    }

    override fun navigateToCancel() {
        verifyButton.visibility = View.VISIBLE
    }

    override fun showVerifyError() {
        cancelButton.visibility = View.GONE
    }

    override fun showCancelError() {
        verifyButton.visibility = View.GONE
    }

    override fun clearLayoutView() {
        postContentVisibility(true)
    }

    override fun hideCardView() {
        postContentVisibility(false)
    }

    override fun createPresenter(): CardCynoRelAlarmPresenter {
        return CardCynoRelAlarmPresenterImpl(
            alarmApplication, CurrentCynoRelAlarmCountdown
        )
    }

    /**
     * Needs bindContent to have run, since it reads the bound root; the parent starts with the
     * same visibility as the card content.
     */
    fun setOuterMostParentView(outerMostParentView: View) {
        this.outerMostParentView = outerMostParentView
        outerMostParentView.visibility =
            if (cynoRelContentBinding.root.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    override fun setUpButtonsLayout() {
        applyLayoutType(LayoutType.BUTTONS)
        presenter.startCountdown()
        // Created before the touch listeners are attached, so a press that reaches styleButton
        // finds an animator; each call builds a new one with a new listener.
        progressBarAnimator = ProgressBarAnimator(2000,
            10,
            progressBar.max,
            DecelerateInterpolator(),
            progressBar.context)
        progressBarAnimator.setProgressListener(object : ProgressListener {
            override fun onCancel() {}

            override fun onStart() {}

            override fun onEnd() {
                // A fully played animation reports to the presenter through the same call that
                // resetButtons makes.
                presenter.showResult()
            }

            override fun onProgress(percent: Float) {
                // Scales the fraction to the bar's range and truncates, e.g. max 1000 and percent
                // 0.257 give 257.
                val newProgress = (progressBar.max * percent).toInt()
                progressBar.progress = newProgress
            }
        })

        presenter.onVerifyClicked()
        presenter.onCancelClicked()
        // Each listener calls performClick on ACTION_UP so a click is still registered, then
        // returns the presenter's answer as whether the touch was consumed.
        cancelButton.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) view.performClick()
            presenter.onCancelTouch(event)
        }
        verifyButton.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) view.performClick()
            presenter.onConfirmTouch(event)
        }
        cynoRelContentBinding.apply {
            root.visibility = View.VISIBLE
        }
    }

    override fun setUpMessageLayout(
        messageToShow: String,
        isVerify: Boolean,
        cardHideDateUTC: Date
    ) {
        applyLayoutType(LayoutType.MESSAGE)
        // Hashtags in the message take the confirm colour for a verify outcome, otherwise the
        // false-alarm colour.
        val color = ContextCompat.getColor(
            context,
            if (isVerify) ColorResources.confirm_alarm else ColorResources.false_alarm
        )

        cynoRelContentBinding.apply {
            messageLayout.eventMessage.text =
                StringUtils.colorHashtags(messageToShow, color)
            messageLayout.closeButton.setOnClickListener {
                presenter.onDismissed()
            }
            // Hides the card once the hide date is reached
            object : CountDownTimer(
                DateUtils2.secondsUntil(cardHideDateUTC),
                1000
            ) {
                override fun onFinish() {
                    hideCardView()
                }

                /**
                 * Only the finish matters; the one-second ticks do nothing.
                 */
                override fun onTick(millisUntilFinished: Long) {}
            }.start()
            root.visibility = View.VISIBLE
        }

    }

    override fun setUpPollLayout(isVerify: Boolean) {
        applyLayoutType(LayoutType.POLLING)
        cynoRelContentBinding.apply {
            pollingLayout.closeButtonImage.setOnClickListener {
                presenter.onDismissed()
            }

            val colorRes =
                if (isVerify) ColorResources.confirm_alarm else ColorResources.false_alarm
            // A full bar tinted with the outcome colour also meets the full-bar check in
            // showResultState, so a later result call opens the result screen.
            progressBar.progress = progressBar.max
            progressBar.progressDrawable.setColorFilter(
                ContextCompat.getColor(context, colorRes),
                PorterDuff.Mode.ADD
            )
            root.visibility = View.VISIBLE
        }
    }
}
