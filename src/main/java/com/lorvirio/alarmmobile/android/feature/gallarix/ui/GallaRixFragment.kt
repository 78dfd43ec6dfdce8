/*
 * Shows a post-alarm survey screen as a passive MVP view. The fragment builds a
 * GallaRixPresenterImpl from its alarm id and timestamp arguments, and forwards taps and every
 * text edit to that presenter. The presenter calls back through the GallaRixView methods to show
 * or hide layout sections. Answer rows are inflated one per addAnswer call into buttonsFrame and
 * stay until clearAnswers. The window's soft input mode is saved and switched to pan in
 * onViewCreated, then put back in K(), which also hands the presenter the current free-text
 * answer.
 */
package com.lorvirio.alarmmobile.android.feature.gallarix.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.lorvirio.alarmmobile.android.feature.gallarix.presenter.GallaRixPresenter
import com.lorvirio.alarmmobile.android.feature.gallarix.presenter.GallaRixPresenterImpl
import com.lorvirio.alarmmobile.android.feature.gallarix.webservices.model.AnswerItem
import com.lorvirio.alarmmobile.android.feature.gallarix.webservices.model.QuestionItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import compat.ContextColors
import databinding.PostAlarmAnalyticsSurveyFragmentBinding
import app.ui.binding2.SingleTextBinding
import app.analytics6.QuestionNavigator
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.resources2.PluralIds
import app.resources2.StringResources
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStoreDelegate
import app.ui.fragmentViewBinding

class GallaRixFragment :
    AlarmMvpFragment<QuestionNavigator, GallaRixView, GallaRixPresenter>(
        LayoutIds.post_alarm_analytics_survey_fragment
    ), GallaRixView {

    /**
     * Built by the fragmentViewBinding delegate, which applies GallaRixFragmentBinder to the
     * fragment's root view.
     */
    private val viewBinding by fragmentViewBinding(GallaRixFragmentBinder)

    private val binding: PostAlarmAnalyticsSurveyFragmentBinding
        get() = viewBinding

    /**
     * Read when the view is created, before the mode is switched to pan. If it
     * is null, K() leaves the window's soft input mode as it is.
     */
    private var originalSoftInputMode: Int? = null

    /**
     * If arguments are missing, the alarm id falls back to -1 and the timestamp to an empty
     * string; the keys match those that newInstance writes.
     */
    override fun createPresenter(): GallaRixPresenter = with(arguments) {
        val alarmId = this?.getInt(EXTRA_ALARM_ID) ?: -1
        val timestamp = this?.getString(EXTRA_ALARM_TIMESTAMP) ?: ""
        GallaRixPresenterImpl(
            alarmId = alarmId,
            alarmTimeStamp = timestamp,
            application = (this@GallaRixFragment).getAppComponent(),
            msaManager = SystemGroupStoreDelegate(),
            requestProcessor = SessionManager2()
        )
    }

    override fun isDrawerEnabled() = false

    override fun isToolbarEnabled() = false

    override fun isRecording(): Boolean = true

    /**
     * Listeners are attached before super.onViewCreated. The soft input mode is read after it and
     * just before the switch to pan, so K() restores the mode that was in force before this screen
     * changed it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        exitGlyph.isClickable = true
        exitGlyph.setOnClickListener {
            presenter.finishSurvey()
        }
        textAnswer.textInputAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Fires on every edit and passes the whole current text, not just the change; a null
            // sequence is ignored.
            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                charSequence?.let {
                    presenter.onTextChanged(it.toString())
                }
            }

            override fun afterTextChanged(p0: Editable?) {}

        })

        scrollContainer.visibility = View.VISIBLE
        super.onViewCreated(view, savedInstanceState)

        originalSoftInputMode = (this@GallaRixFragment).activity?.window?.attributes?.softInputMode
        (this@GallaRixFragment).activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The explicit Unit makes the with block return Unit to match the override; otherwise its
        // result would be the nullable value of the safe-call chain above.
        Unit
    }

    override fun showLoading() = with(binding) {
        scrollContainer.visibility = View.VISIBLE
        loadingSpinner.visibility = View.GONE
    }

    override fun showContent() {
        onFenceUpdated()
        hideSendButton()
        with(binding) {
            scrollContainer.visibility = View.GONE
            loadingSpinner.visibility = View.VISIBLE
        }
    }

    override fun showSurvey() = with(binding) {
        // The icon and the progress bar trade places: showSurvey shows the icon and showProgress
        // shows the bar, so whichever ran last decides what is visible.
        progressBar.visibility = View.GONE
        icon.visibility = View.VISIBLE
    }

    override fun showProgress(progress: Int) = with(binding) {
        icon.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        // The value is passed unchanged, so it is measured against the bar's maximum; for example,
        // with a maximum of 100, a value of 30 fills 30%.
        progressBar.progress = progress
    }

    override fun showDescription(description: String, isCentered: Boolean) = with(binding) {
        this.description.visibility = View.VISIBLE
        this.description.text = description
        // Centered text is used when isCentered is true; otherwise the text starts at the layout's
        // start edge.
        this.description.textAlignment =
                if (isCentered) View.TEXT_ALIGNMENT_CENTER else View.TEXT_ALIGNMENT_TEXT_START
    }

    override fun hideDescription() {
        binding.description.visibility = View.GONE
    }

    override fun showQuestion(questionItem: QuestionItem) {
        with(binding.question) {
            visibility = View.VISIBLE
            text = questionItem.questionTitle
        }
    }

    override fun showAnswers() {
        binding.buttonsFrame.visibility = View.VISIBLE
    }

    override fun restoreAnswer(textAnswer: String) = with(binding) {
        textFrame.visibility = View.VISIBLE
        buttonsFrame.visibility = View.GONE

        // An empty answer leaves whatever the field already holds instead of clearing it.
        if (textAnswer != "") {
            this.textAnswer.textInputAnswer.setText(textAnswer)
        }
    }

    override fun addAnswer(answerItem: AnswerItem) = with(binding) {
        val container = buttonsFrame
        // Each call inflates a new row with no parent and appends it, so two calls for the same
        // item give two rows until clearAnswers removes them.
        val view = View.inflate(container.context, LayoutIds.post_alarm_analytics_button_answer, null)
        val rowBinding = SingleTextBinding.bind(view)
        rowBinding.text.text = answerItem.answerText
        rowBinding.text.setOnClickListener {
            // The free text is read at tap time, so the submitted answer carries whatever is typed
            // at that moment.
            presenter.submitAnswer(answerItem, textAnswer.textInputAnswer.text.toString())
        }
        container.addView(view)
    }

    override fun clearWarning() = with(binding) {
        textLimit.visibility = View.GONE
        textAnswer.textInputAnswer.backgroundTintList =
            ColorStateList.valueOf(ContextColors.getColor(viewContext, ColorResources.branding_accent))
    }

    /**
     * Unlike showCharsLeft, this leaves textLimit's visibility unchanged, so the message shows
     * only if the counter is already visible.
     */
    override fun showRequiredFieldWarning() {
        with(binding) {
            val color = ContextColors.getColor(viewContext, ColorResources.required_field_warning_color)
            textAnswer.textInputAnswer.backgroundTintList = ColorStateList.valueOf(color)
            textLimit.setTextColor(color)
            textLimit.text = getString(StringResources.post_alarm_analytics_text_limit_reached)
        }
    }

    override fun showCharsLeft(charsLeft: Int) = with(binding) {
        textLimit.visibility = View.VISIBLE
        val color = ContextColors.getColor(viewContext, ColorResources.adc_accent_orange)
        textAnswer.textInputAnswer.backgroundTintList = ColorStateList.valueOf(color)
        textLimit.setTextColor(color)
        // charsLeft is used both to choose the plural form and as the format argument: 1 picks the
        // singular form and fills in 1, while 5 picks the plural form and fills in 5.
        textLimit.text = resources.getQuantityString(PluralIds.post_alarm_analytics_text_limit_warning, charsLeft, charsLeft)
    }

    override fun clearAnswerText() {
        binding.textAnswer.textInputAnswer.text?.clear()
    }

    companion object Factory {
        private const val EXTRA_ALARM_ID = "EXTRA_ALARM_ID"
        private const val EXTRA_ALARM_TIMESTAMP = "EXTRA_ALARM_TIMESTAMP"

        /**
         * Stores the id and timestamp under the keys that createPresenter reads back.
         */
        fun newInstance(alarmId: Int, alarmTimestamp: String): GallaRixFragment {
            val fragment = GallaRixFragment()
            fragment.arguments =
                Bundle().apply {
                    putInt(EXTRA_ALARM_ID, alarmId)
                    putString(EXTRA_ALARM_TIMESTAMP, alarmTimestamp)
                }
            return fragment
        }
    }

    override fun showSendButton() = with(binding.backGlyph) {
        visibility = View.VISIBLE
        isEnabled = true
        // Each call replaces the previous listener; the text is read at click time and passed to
        // goBack.
        setOnClickListener {
            presenter.goBack(binding.textAnswer.textInputAnswer.text.toString())
        }
    }

    override fun hideSendButton() = with(binding.backGlyph) {
        visibility = View.GONE
        isEnabled = false
    }

    override fun hideAnswerInput() = with(binding) {
        textFrame.visibility = View.GONE
        textLimit.visibility = View.GONE
        onFenceUpdated()
    }

    override fun clearAnswers() = with(binding.buttonsFrame) {
        // Removes every answer row that addAnswer appended.
        removeAllViews()
    }

    override fun announceQuestion() {
        with(binding.question) {
            // Programmatically set focus to the question and accessibility sends a message.
            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
    }

    override fun close() = clearFilters()

    override fun K() = with(binding) {
        // super.K() runs first. Then the saved soft input mode is restored, if one was read, and
        // the presenter receives the current free text.
        super.K()
        originalSoftInputMode?.let {
            (this@GallaRixFragment).activity?.window?.setSoftInputMode(it)
        }
        presenter.updateFillInAnswer(textAnswer.textInputAnswer.text.toString())

        Unit
    }
}
