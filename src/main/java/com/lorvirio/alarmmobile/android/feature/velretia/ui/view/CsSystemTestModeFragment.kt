/*
 * Screen for putting a system into test mode for a chosen number of hours and taking it out again,
 * acting as the view for the presenter it creates. The presenter decides which state to show.
 * showLoading hides both layouts, then showTestModeLayout reveals either the on-test layout with
 * its end time or the off-test layout with the duration list. The start and stop buttons, the
 * duration list and the dialog results all call back into the presenter. Dialogs are told apart by
 * the request codes in the companion object, which onDialogResult switches on.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.feature.velretia.presenter.CsSystemTestModePresenter
import com.lorvirio.alarmmobile.android.feature.velretia.presenter.CsSystemTestModePresenterImpl
import com.lorvirio.alarmmobile.commonui.view.ActionButton
import com.lorvirio.alarmmobile.commonui.view.AlarmButton
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

import app.analytics5.PendoAnalytics as FeatureAnalytics
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.res.StringRes
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import app.util2.DateTimeUtils
import dialogs.DialogFactory
import app.util4.DateUtils2 as TimeFormatUtils
import app.util4.Logger2 as Logger

import alarm.requests.SystemOnTestApi

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CsSystemTestModeFragment : AlarmMvpFragment<SystemOnTestApi, CsSystemTestModeView, CsSystemTestModePresenter>(),
        CsSystemTestModeView,
        CsSystemTestModeDurationAdapter.DurationSelectListener {
    companion object {
        /**
         * Request codes given to each dialog builder. onDialogResult uses them to tell which
         * dialog answered, so each must stay distinct.
         */
        private const val START_TEST_CONFIRMATION_DIALOG = 1
        private const val TEST_MODE_RESULT_DIALOG = 2
        private const val TEST_MODE_ERROR_DIALOG = 3

        /**
         * Turns the UTC time string from the presenter into a local numeric date with year, plus a
         * local time in the device's 12 or 24 hour style. If there is no context or parsing fails,
         * the input is returned unchanged with a UTC suffix.
         */
        private fun formatLocalDate(context: Context?, stringDateInUtc: String): String {
            // A letter m in either case is taken as an AM/PM marker, so a value ending in PM is
            // parsed with the 12-hour pattern plus the marker. A value with no letters uses the
            // same pattern without it, and marker text is matched in the default locale.
            val inputFormat = if (stringDateInUtc.contains("m") || stringDateInUtc.contains("M")) "MM/d/yyyy h:mm:ss a" else "MM/d/yyyy h:mm:ss"
            try {
                val inputDateFormat = SimpleDateFormat(inputFormat, Locale.getDefault())
                // Parsing in UTC makes inputDate an absolute instant, which the formatters below
                // render in the device's zone.
                inputDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val inputDate = inputDateFormat.parse(stringDateInUtc)
                if (context != null) {
                    val result = DateTimeUtils.formatDateRange(context, inputDate.time, DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_YEAR) +
                            " " +
                            DateTimeUtils.formatDateTimeDefaultZone(inputDate.time, false, TimeFormatUtils.is24HourFormat(context))
                    return result ?: appendUtc(stringDateInUtc)
                }
            } catch (e: ParseException) {
                Logger.logDebug(e.message)
            }
            return appendUtc(stringDateInUtc)
        }

        private fun appendUtc(stringDateInUtc: String) = "$stringDateInUtc UTC"
    }

    /**
     * Bound in onCreateView, and lateinit, so the view callbacks below must not run before it.
     */
    private lateinit var testModeOnLayout: ViewGroup
    private lateinit var testModeOffLayout: ViewGroup
    private lateinit var loadingLayout: BrandedProgressBar
    private lateinit var durationsRecyclerView: RecyclerView
    private lateinit var durationsAdapter: CsSystemTestModeDurationAdapter

    override fun getTitleId(): Int = StringResources.system_test_mode

    override fun isCompactLayout(): Boolean = false

    override fun isTransitionEnabled(): Boolean = true

    override fun isBackArrowShown(): Boolean = true

    override fun createPresenter(): CsSystemTestModePresenterImpl = CsSystemTestModePresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(),
    )

    /**
     * Gives the adapter this fragment as its listener, so a selected row reaches the presenter
     * through onDurationSelected. The start button only asks the presenter for the picker, while
     * the stop button stops the test directly.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(LayoutIds.cs_integration_system_test_mode, container, false)

        testModeOffLayout = rootView.findViewById(ViewIds.system_test_mode_off_layout)
        testModeOnLayout = rootView.findViewById(ViewIds.system_test_mode_on_layout)
        loadingLayout = rootView.findViewById(ViewIds.loading_indicator)

        durationsRecyclerView = rootView.findViewById(ViewIds.duration_recycler_view)
        durationsRecyclerView.layoutManager = LinearLayoutManager(activity)
        durationsAdapter = CsSystemTestModeDurationAdapter(this)
        durationsRecyclerView.adapter = durationsAdapter

        rootView.findViewById<ActionButton>(ViewIds.start_test_mode_button)
                .setOnClickListener { presenter.showDurationPicker() }

        rootView.findViewById<AlarmButton>(ViewIds.stop_test_mode_button)
                .setOnClickListener { presenter.stopTest() }


        return rootView
    }

    override fun showTestModeLayout(
        forOn: Boolean,
        durations: ArrayList<Int>,
        selectedDurationPosition: Int,
        onTestUntil: String) {
        // When on test, only the end-time text is filled and the duration arguments are ignored.
        // When off, only the duration list is refreshed and onTestUntil is ignored. Loading
        // visibility is left to hideLoading.
        if (forOn) {
            // Looked up through view on each call, so the text is skipped when the fragment has no
            // view.
            val onTestUntilText = view?.findViewById<AlarmTextView>(ViewIds.on_test_until_text_view)
            setViewVisible(testModeOnLayout, true)
            setViewVisible(testModeOffLayout, false)
            onTestUntilText?.text = getFormattedStringSafely(StringResources.cs_test_mode_on_test_until, formatLocalDate(getContextSafely(), onTestUntil))
        } else {
            setViewVisible(testModeOnLayout, false)
            setViewVisible(testModeOffLayout, true)
            durationsAdapter.setDurations(durations, selectedDurationPosition)
        }
    }

    override fun showLoading() {
        setViewVisible(testModeOnLayout, false)
        setViewVisible(testModeOffLayout, false)
        setViewVisible(loadingLayout, true)
    }

    override fun showAccessibilityStatus(onTest: Boolean) {
        if (onTest) {
            announceResource(StringResources.cs_test_mode_accessibility_system_on_test)
        } else if (!onTest) {
            announceResource(StringResources.cs_test_mode_accessibility_system_off_test)
        }
    }

    override fun hideLoading() = setViewVisible(loadingLayout, false)

    override fun showError(errorMessage: String?) {
        // A null or empty message falls back to the generic error text.
        val error = if (errorMessage.isNullOrEmpty()) {
            getStringSafely(StringResources.cs_generic_error_messsage)!!
        } else {
            errorMessage
        }
        // Any answer to this dialog makes onDialogResult ask the presenter to refresh the view.
        getAlarmActivity().showFragmentDialog(AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, TEST_MODE_ERROR_DIALOG)
                .setMessageString(error)
                .setPositiveButtonText(getStringSafely(StringRes.okay))
                .build()
        )
    }

    override fun showWarningDialog() = showDialogFragment(createWarningDialog())

    /**
     * Built with START_TEST_CONFIRMATION_DIALOG, so the confirm or cancel answer comes back to
     * onDialogResult.
     */
    private fun createWarningDialog(): AlarmDialogFragmentNew = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, START_TEST_CONFIRMATION_DIALOG)
                .setTitleResourceId(StringResources.cs_test_mode_warning_title)
                .setMessageResourceId(StringResources.cs_test_mode_warning_text)
                .setPositiveButtonResourceId(StringResources.text_confirm)
                .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
                .build() as AlarmDialogFragmentNew

    /**
     * On the warning, result code 1 starts the test with the presenter's chosen duration. On the
     * result dialog, 0 refreshes the view and 1 toggles the test. Other codes on those two dialogs
     * do nothing, while any result from the error dialog refreshes.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            START_TEST_CONFIRMATION_DIALOG ->
                if (resultCode == 1) {
                    presenter.startTestWithDuration()
                }

            TEST_MODE_RESULT_DIALOG ->
                if (resultCode == 0) {
                    presenter.updateView()
                } else if (resultCode == 1) {
                    presenter.onTestToggleClicked()
                }

            TEST_MODE_ERROR_DIALOG -> presenter.updateView()
        }
    }

    override fun showConfirmDialog(forOn: Boolean) {
        val confirmModeDialog = DialogFactory.createTestModeResultDialog(
                this, TEST_MODE_RESULT_DIALOG, forOn)
        getAlarmActivity().showFragmentDialog(confirmModeDialog)
    }

    /**
     * Records the selected duration and the start press as two analytics events. It then hides
     * both layouts behind the loading indicator until the presenter shows a state again, and
     * announces that the command was sent.
     */
    override fun onTestModeStarted() {
        FeatureAnalytics.trackLocationEvent("SystemOnOff", "Feature Screen", "System Test Mode Duration Selected ${presenter.getSelectedDuration()}")
        FeatureAnalytics.trackLocationEvent("SystemOnOff", "Feature Screen", "System Test Mode Start Pressed")
        showLoading()
        announceResource(StringResources.cs_test_mode_accessibility_command_sent)
    }

    /**
     * Same loading state and announcement as a start, with only the stop event recorded.
     */
    override fun onTestModeStopped() {
        FeatureAnalytics.trackLocationEvent("SystemOnOff", "Feature Screen", "System Test Mode Stop Pressed")
        showLoading()
        announceResource(StringResources.cs_test_mode_accessibility_command_sent)
    }

    /**
     * The adapter position is passed straight on as the index into the duration list the presenter
     * supplied.
     */
    override fun onDurationSelected(position: Int) = presenter.setSelectedDurationIndex(position)

    private fun announceResource(textToSpeakResId: Int) {
        getAlarmActivity().announce(getStringSafely(textToSpeakResId))
    }

    private fun setViewVisible(view: View, show: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden layout takes no space.
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
}
