package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm

import android.content.Context
import android.graphics.PorterDuff
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.android.databinding.CynoRelContentBinding
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.adapters.CynoRelFeatureScreenEnum
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.featurescreen.CynoRelAlarmFeatureScreen
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmMVPCardContent
import app.util2.PanicProgressTimer as CountdownAnimator
import app.util2.ProgressListener
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseDateUtils
import com.lorvirio.alarmmobile.core.util.BaseStringUtils

import java.util.Date

class CardCynoRelAlarmContent(application: AlarmApplication, activity: BaseAlarmFragmentActivity) :
            AlarmMVPCardContent<AlarmClient, CardCynoRelAlarmContentView, CardCynoRelAlarmContentPresenter>(application, activity), CardCynoRelAlarmContentView {
    private lateinit var progressBar: ProgressBar
    private lateinit var cancelButton: Button
    private lateinit var verifyButton: Button
    private lateinit var cynoRelContentBinding: CynoRelContentBinding
    private lateinit var progressBarAnimator: CountdownAnimator
    private var outerMostParentView : View? = null

    override fun getContentLayoutResource(): Int {
        return R.layout.cancel_verify_content
    }


    override fun setup(context: Context, inflater: LayoutInflater, parent: ViewGroup) {
        super.setup(context, inflater, parent)
        cynoRelContentBinding = CynoRelContentBinding.bind(this.mView)

        //view lookups
        progressBar = cynoRelContentBinding.cardCynoRelAlarmProgressBar
        cancelButton = cynoRelContentBinding.mainButtonsWithTimerLayout.cynoRelAlarmCancel
        verifyButton = cynoRelContentBinding.mainButtonsWithTimerLayout.cynoRelAlarmVerify

        // This is called only after the views are bound, because the view callbacks read these
        // lateinit fields and would throw if they ran earlier.
        presenter.setupCalled()
    }


    override fun update() {
        super.update()
        presenter.updateCalled()
    }

    override fun hideView() {
        showHideView(false)
    }

    override fun showView() {
        showHideView(true)
    }

    private fun showHideView(show: Boolean) {
        // Visibility changes go through the UI thread. The outer parent view is kept in step with
        // mView.
        mActivity.runOnUiThread {
            mView?.visibility = if(show) View.VISIBLE else View.GONE
            outerMostParentView?.visibility =  if(show) View.VISIBLE else View.GONE
        }
    }

    override fun setUpButtonsLayout() {

        showHideLayout(CardCynoRelAlarmContentPresenterImpl.LayoutTypeEnum.BUTTONS)
        presenter.setupTimer()

        val maxProgress = progressBar.max
        val decelerateInterpolator = DecelerateInterpolator()

        progressBarAnimator = CountdownAnimator(2000L, 10L, maxProgress, decelerateInterpolator, progressBar.context)
        progressBarAnimator.setProgressListener(object :ProgressListener {
            override fun onProgress(factor: Float) {
                // This maps the animation factor onto the bar's range, e.g. max 100 and factor 0.5
                // give progress 50.
                var progressInPixels = (progressBar.max * factor).toInt()
                progressBar.progress = progressInPixels
            }

            override fun onStart() {
            }

            override fun onEnd() {
                presenter.onButtonLongPressAnimationEnd()
            }

            override fun onCancel() {
            }
        })

        presenter.setCancelButtonVisibility()
        presenter.setVerifyButtonVisibility()


        // performClick on ACTION_UP keeps the normal click handling, while the presenter's return
        // value decides whether the touch is consumed.
        cancelButton.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            presenter.onCancelTouch(event)
        }

        verifyButton.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            presenter.onVerifyTouch(event)
        }

        mView.visibility = View.VISIBLE
    }

    override fun setUpMessageLayout(messageToShow: String, verifyAlarm : Boolean, cardHideDateUTC : Date) {
        showHideLayout(CardCynoRelAlarmContentPresenterImpl.LayoutTypeEnum.MESSAGE)

        val cynoRelMessageColor = if(verifyAlarm) ContextCompat.getColor(mContext,R.color.confirm_alarm)
        else ContextCompat.getColor(mContext,R.color.false_alarm)

        cynoRelContentBinding.messageLayout.eventMessage.text = BaseStringUtils.setForegroundTextToPatternMatchingText(messageToShow, cynoRelMessageColor)

        cynoRelContentBinding.messageLayout.closeButton.setOnClickListener {
            presenter.registerButtonCloseCardClick()

        }

        // If cardHideDateUTC has already passed, the millisecond count is zero or negative, and
        // CountDownTimer then calls onFinish right on start, hiding the card at once.
        val millisecondsFromFutureDate = BaseDateUtils.getMilliSecondsFromFutureDate(cardHideDateUTC)
        // Ticks are ignored. Only the end matters, when it hides the card.
        val timer = object: CountDownTimer(millisecondsFromFutureDate, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                hideView()
            }
        }

        timer.start()

        mView.visibility = View.VISIBLE

    }

    override fun updateTimerText(minutesAndSeconds : String) {
        this.cynoRelContentBinding.mainButtonsWithTimerLayout.timerText.text = minutesAndSeconds
    }

    /**
     * Exactly one of the message, polling and button layouts is visible. The progress bar is
     * hidden only for the message layout.
     */
    private fun showHideLayout(layoutToShow: CardCynoRelAlarmContentPresenterImpl.LayoutTypeEnum){
        val messageLayout = cynoRelContentBinding.messageLayout.root
        if(layoutToShow == CardCynoRelAlarmContentPresenterImpl.LayoutTypeEnum.MESSAGE) {
            messageLayout.visibility = View.VISIBLE
            progressBar.visibility = View.GONE

        }else{
            messageLayout.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }

        val pollingLayout = cynoRelContentBinding.pollingLayout.root
        pollingLayout.visibility = if(layoutToShow == CardCynoRelAlarmContentPresenterImpl.LayoutTypeEnum.POLLING) View.VISIBLE else View.GONE
        val buttonLayout = cynoRelContentBinding.mainButtonsWithTimerLayout.root
        buttonLayout.visibility = if(layoutToShow == CardCynoRelAlarmContentPresenterImpl.LayoutTypeEnum.BUTTONS) View.VISIBLE else View.GONE
    }


    override fun setUpPollLayout(verifyAlarm: Boolean){
        showHideLayout(CardCynoRelAlarmContentPresenterImpl.LayoutTypeEnum.POLLING)

        cynoRelContentBinding.pollingLayout.pollingCloseButtonImage.setOnClickListener{
            presenter.registerButtonCloseCardClick()
        }

        val cynoRelMessageColor = if(verifyAlarm) R.color.confirm_alarm else R.color.false_alarm

        // The bar is filled and tinted in the confirm or false-alarm colour to show the finished
        // state while polling.
        progressBar.progress =progressBar.max
        progressBar.progressDrawable.setColorFilter(ContextCompat.getColor(mContext,cynoRelMessageColor), PorterDuff.Mode.ADD)

        mView.visibility = View.VISIBLE
    }

    override fun createPresenter(): CardCynoRelAlarmContentPresenter {
        return CardCynoRelAlarmContentPresenterImpl(mAlarmApplication)
    }

    override fun <T : BaseSessionRequest<*>> onNoConnection(request: T) {

    }

    override fun onButtonLongPressAnimationEnd(cynoRelFeatureScreenEnum: CynoRelFeatureScreenEnum) {
        // The presenter's end callback arrives both when the fill animation finishes and when a
        // button is released early, so this check lets only a hold that filled the bar open the
        // next screen. Progress is zeroed first, so a later callback cannot navigate twice.
        if(progressBar.progress == progressBar.max){
            progressBar.progress = 0
            startNewFragment(CynoRelAlarmFeatureScreen.newInstance(cynoRelFeatureScreenEnum), true, true)
        }
    }

    /**
     * Pressing cancel dims the verify button and uses the false-alarm colour.
     */
    override fun onButtonClickActionDownCancel() {
        setColorFilterAndAnimate(verifyButton, ContextCompat.getColor(this.mContext,R.color.false_alarm))
    }



    /**
     * Pressing verify dims the cancel button and uses the confirm colour.
     */
    override fun onButtonClickActionDownVerify() {
        setColorFilterAndAnimate(cancelButton, ContextCompat.getColor(this.mContext,R.color.confirm_alarm))
    }

    /**
     * This dims the button that was not pressed, tints the bar in the pressed action's colour and
     * starts the fill animation.
     */
    private fun setColorFilterAndAnimate(button: Button, colorToSet: Int){
        button.setBackgroundColor(ContextCompat.getColor(viewContext,R.color.black_20))
        progressBar.progressDrawable.setColorFilter(colorToSet, PorterDuff.Mode.ADD)
        progressBarAnimator.start()
    }

    override fun onButtonClickActionUpCancel() {

        // This runs before progress is reset below, so onButtonLongPressAnimationEnd still sees a
        // full bar if the hold had already completed. Afterwards both buttons get their normal
        // colours back and the animation stops.
        presenter.onButtonLongPressAnimationEnd()
        cancelButton.setBackgroundColor(ContextCompat.getColor(viewContext,R.color.false_alarm))
        verifyButton.setBackgroundColor(ContextCompat.getColor(viewContext,R.color.confirm_alarm))
        progressBar.progress = 0
        progressBarAnimator.cancel()
    }



    override fun showCancelButton(){
        cancelButton.visibility = View.VISIBLE
    }

    override fun showVerifyButton(){
        verifyButton.visibility = View.VISIBLE
    }

    override fun hideCancelButton(){
        cancelButton.visibility = View.GONE
    }

    override fun hideVerifyButton(){
        verifyButton.visibility = View.GONE
    }

    override fun hasOverlay(): Boolean {
        return false
    }

    fun setOuterMostParentView(outerMostParentView : View) {
        this.outerMostParentView = outerMostParentView
        // A newly attached parent view starts with the same visibility as mView, so the two match
        // until the next show or hide.
        outerMostParentView.visibility =  if(mView?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    companion object {
    }

}
