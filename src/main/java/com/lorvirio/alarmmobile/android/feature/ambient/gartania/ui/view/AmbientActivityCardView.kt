package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter.AmbientActivityCardPresenter
import com.lorvirio.alarmmobile.android.presenter.AlarmView

/**
 * The care receiver's own activity card: today's steps against the daily average, or the request
 * to share activity.
 */
interface AmbientActivityCardView : AlarmView<AmbientActivityCardPresenter> {
    fun showBelowDailyAverage(steps: Int, dailyAverage: Int)

    fun showAboveDailyAverage(steps: Int)

    fun showNoAverage(steps: Int)

    fun showStepsContent()

    fun showPermissionNeededContent()

    fun goToAmbientSettings()
}
