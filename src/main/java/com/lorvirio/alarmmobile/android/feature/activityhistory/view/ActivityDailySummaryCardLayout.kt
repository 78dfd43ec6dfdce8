/*
 * A dashboard card built on CardDailySummaryLayout that, when bound, hides the main header layer,
 * the player and the player overlay, and then shows the loader. It also reports its header as
 * hidden and not collapsible.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.activityhistory3.DailySummaryCardDescriptor
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment.CardDailySummaryLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard
import app.capability.DeviceCapabilities

/**
 * The constructor takes app objects instead of the standard View constructor arguments, so the
 * lint check for those constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class ActivityDailySummaryCardLayout(activity: BaseAlarmFragmentActivity, dashboardHost: DashboardCard,
                                     alarmApplication: AlarmAppContract, activityDailySummaryCard: DailySummaryCardDescriptor,
                                     viewProperties: DeviceCapabilities?
) : CardDailySummaryLayout(activity, dashboardHost, alarmApplication, activityDailySummaryCard, viewProperties) {
    override fun bindContent(content: View) {
        onBeforeContentInit()

        mainHeaderLayer?.visibility = View.GONE
        // INVISIBLE keeps the player views' layout space, while the header layer above is set to
        // GONE and takes no space.
        setPlayerVisibility(View.INVISIBLE)
        setPlayerOverlayVisibility(View.INVISIBLE)

        showLoader()
    }

    override fun isHeaderCollapsible(): Boolean {
        return false
    }

    override fun shouldHideHeader(): Boolean {
        return true
    }
}
