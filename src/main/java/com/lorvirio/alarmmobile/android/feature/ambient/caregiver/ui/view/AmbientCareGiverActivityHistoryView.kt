/*
 * Declares what an AmbientCareGiverActivityHistoryPresenter can ask of its screen through MvpView:
 * show and hide loading, show an average and a total of steps as whole numbers, and show a bar
 * chart built from StepsHistoryItem rows. It also covers an empty state and a highlight for one
 * chart entry.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverActivityHistoryPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.StepsHistoryItem

interface AmbientCareGiverActivityHistoryView : MvpView<AmbientCareGiverActivityHistoryPresenter> {
    fun showLoadingIndicator()

    fun showAverageSteps(averageSteps: Int)

    fun setGartaNiaName(gartaNiaNickname: String)

    fun setBarDescription(stepsValue: Int, dayOfWeek: String)

    fun showNoDataState()

    /**
     * The caller passes the chart's y-axis top, the offset of the first bar in days and a time
     * zone string along with the items.
     */
    fun showStepsHistory(
            stepsHistoryItems: List<StepsHistoryItem>,
            barChartYAxisMaxValue: Float,
            barChartStartDaysBehind: Int,
            timeZoneString: String
    )

    fun hideStepsChart()

    fun hideLoadingIndicator()

    fun showDayOfWeek(dayOfWeek: String)

    fun showStepsChart()

    fun showNoStepsData()

    /**
     * The entry is given as Float x and y chart coordinates, and clearHighlight takes no
     * arguments.
     */
    fun highlightEntry(entryX: Float, entryY: Float)

    fun clearHighlight()

    fun showStepsTotal(steps: Int)
}
