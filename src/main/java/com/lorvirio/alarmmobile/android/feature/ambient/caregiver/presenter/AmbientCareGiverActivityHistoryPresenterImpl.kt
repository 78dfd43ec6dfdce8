/*
 * Shows up to seven days of step counts for one gartaNiaId in a chart and tracks which bar the
 * user has selected. onStart shows a cached response if it belongs to the same id, otherwise a
 * no-data state, and then requests fresh history through the model. showResultWithState sends the
 * fetched response into handleStepsHistory. handleStepsHistory stores lastEntryIndex,
 * lastStepCount and referenceDate, which updateEntryView and clearEntry read later. It also
 * reapplies any selection held in entryPosition, so a refresh keeps the highlighted bar.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverActivityHistoryView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaEventsSummaryResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaStepsHistoryListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import ambient.caregiver.loginbutton.StepsChartCalculator

import app.ambient.data.SystemGroupStore
import app.caregiver.StepsHistoryClient
import app.caregiver.StepsHistoryContract
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase

class AmbientCareGiverActivityHistoryPresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val gartaNiaId: Int,
    private val nickName: String,
    private val activityHistoryUtil: StepsChartCalculator = StepsChartCalculator()
) :
    AlarmPresenterImpl<AmbientCareGiverActivityHistoryView, StepsHistoryContract>(
        application,
        msaManager,
        requestProcessor
    ), AmbientCareGiverActivityHistoryPresenter {
    /**
     * Holds the position of the entry in the chart that has been selected
     * by the user.
     */
    class EntryPosition {
        /**
         * -2f marks "nothing selected", which keeps it apart from the -1 and 0 step values that
         * selectEntry treats as empty bars; handleStepsHistory and clearEntry test for this
         * sentinel.
         */
        var entryX: Float = -2f
            private set
        var entryY: Float = -2f
            private set

        fun reset() {
            entryX = -2f
            entryY = -2f
        }

        fun setEntry(entryX: Float, entryY: Float) {
            this.entryX = entryX
            this.entryY = entryY
        }
    }

    /**
     * -1 until history arrives, and updateEntryView shows it as "no steps data".
     */
    private var lastStepCount: Int = -1
    private var entryPosition: EntryPosition = EntryPosition()
    /**
     * Index of the newest bar: 6 for a full seven-entry chart until handleStepsHistory sets it to
     * history size minus one.
     */
    private var lastEntryIndex: Int = 6
    /**
     * Holds the response's timeZoneString, which is passed to every formatDayLabel call.
     */
    private var referenceDate: String = ""

    override fun createComponent(): StepsHistoryContract {
        return StepsHistoryClient(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * updateEntryView helps update the current entry view.
     * @param entryIndex index of the current entry.
     * @param steps number of steps for the selected entry.
     */
    private fun updateEntryView(entryIndex: Int, steps: Int) {
        // -1 is the no-data marker, used both by lastStepCount's initial value and by an empty
        // selected bar.
        if (steps == -1) {
            view?.showNoStepsData()
        } else {
            view?.showStepsTotal(steps)
        }

        var dayOfWeek = ""
        // take(lastEntryIndex) keeps 0 to lastEntryIndex - 1, so with lastEntryIndex 6 only
        // indexes 0..5 get a label. The offset passed is the distance from the newest entry; for
        // example, index 4 passes 2. dayOfWeek keeps the "EEEE" form for the description, and the
        // view gets the "EEE" form.
        if ((0..6).take(lastEntryIndex).contains(entryIndex)) {
            dayOfWeek = activityHistoryUtil.formatDayLabel(
                (lastEntryIndex - entryIndex),
                referenceDate,
                "EEEE"
            )
            view?.showDayOfWeek(
                activityHistoryUtil.formatDayLabel(
                    (lastEntryIndex - entryIndex),
                    referenceDate,
                    "EEE"
                )
            )
        } else {
            view?.showLoadingIndicator()
        }
        // The bar description is set only while a login is pending; dayOfWeek is still empty when
        // the index fell outside the labelled range.
        if (mAlarmApplication.hasPendingLogin()) {
            view?.setBarDescription(steps, dayOfWeek)
        }
    }

    public override fun onStart() {
        val eventSummary =
            mAlarmApplication.getCachedResponse(GetAmbientGartaNiaEventsSummaryResponse::class.java)
        // The name is shown only when isClient is explicitly false; a missing summary or gartaNia
        // gives null, which is not equal to false.
        if (eventSummary?.gartaNia?.isClient == false) {
            view?.setGartaNiaName(nickName)
        }

        //load cached response
        val response =
            mAlarmApplication.getCachedResponse(GetAmbientGartaNiaStepsHistoryListResponse::class.java)
        // A cached history for a different id is ignored, so another person's data is never shown.
        if (response != null && response.ambientGartaNiaStepsSummary.ambientGartaNiaId == gartaNiaId) {
            handleStepsHistory(response)
        } else {
            view?.showNoDataState()
        }

        //send step history request
        model?.loadStepsHistory(mAlarmApplication.customerId, gartaNiaId)
    }

    public override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        // All other response types are ignored.
        if (response is GetAmbientGartaNiaStepsHistoryListResponse) {
            handleStepsHistory(response)
        }
    }

    private fun handleStepsHistory(response: GetAmbientGartaNiaStepsHistoryListResponse) {
        // Only the newest seven entries are kept; a 10-entry history becomes the last 7, indexed
        // 0..6.
        val stepHistory =
            response.ambientGartaNiaStepsSummary.history.takeLast(7).toList()
        val stepsGoal: Int = response.ambientGartaNiaStepsSummary.movingAverageSteps
        // On an empty history, lastEntryIndex, lastStepCount and referenceDate keep their previous
        // values.
        if (stepHistory.isEmpty()) {
            view?.showNoDataState()
            view?.hideLoadingIndicator()
            return
        }
        // For example, 5 entries give lastEntryIndex 4, and lastStepCount is that entry's steps.
        lastEntryIndex = stepHistory.size - 1
        lastStepCount = stepHistory[lastEntryIndex].steps
        referenceDate = response.ambientGartaNiaStepsSummary.timeZoneString
        val maxChartValue = activityHistoryUtil.getChartMaxValue(stepHistory, stepsGoal)

        view?.showStepsHistory(stepHistory, maxChartValue, lastEntryIndex, referenceDate)

        //display goal
        if (stepsGoal > 0) {
            view?.showAverageSteps(stepsGoal)
        }

        //update current entry view
        updateEntryView(
            if (entryPosition.entryX == -2f) {
                // With no selection the newest entry and its count are shown; otherwise the stored
                // selection is shown again after a refresh.
                lastEntryIndex
            } else {
                entryPosition.entryX.toInt()
            },
            if (entryPosition.entryY == -2f) {
                lastStepCount
            } else {
                entryPosition.entryY.toInt()
            }
        )
        //display the selected entry
        if (entryPosition.entryY > 0) {
            // Only a positive stored count is highlighted, so a selected zero or no-data bar stays
            // plain.
            view?.highlightEntry(entryPosition.entryX, entryPosition.entryY)
        }
        // The highlight is cleared only when both coordinates are still the sentinel.
        if (entryPosition.entryX == -2f && entryPosition.entryY == -2f) {
            view?.clearHighlight()
        } else {
            view?.showStepsChart()
        }
        view?.hideLoadingIndicator()
    }

    public override fun selectEntry(entryX: Float, entryY: Float) {
        // The selection is stored first, so a later handleStepsHistory reapplies it.
        entryPosition.setEntry(entryX, entryY)
        updateEntryView(entryX.toInt(), entryY.toInt())
        view?.showStepsChart()
        // A -1 or 0 count hides the chart that was just shown and skips the highlight.
        if (entryY == -1f || entryY == 0f) {
            view?.hideStepsChart()
            return
        }
        view?.highlightEntry(entryX, entryY)
    }

    public override fun clearEntry() {
        // Resetting to the sentinels makes later refreshes fall back to the newest entry.
        entryPosition.reset()
        updateEntryView(lastEntryIndex, lastStepCount)
        view?.clearHighlight()
    }

    companion object
}
