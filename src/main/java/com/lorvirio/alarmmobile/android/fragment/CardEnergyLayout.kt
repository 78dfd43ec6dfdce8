/*
 * Builds a static energy card that never refreshes from data: init sets up accessibility and the
 * tap action, and the refresh methods do nothing.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.view.View

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class CardEnergyLayout (mainActivity: MainActivity, alarmApplication: AlarmApplication, dashboardCard: EnergyDashboardCard) : AlarmCardLayout<EnergyDashboardCard>(mainActivity, alarmApplication, dashboardCard) {

    override fun init(content: View) {
        val headerAndContentLayout = mHeaderAndContentLayout
        // When the header-and-content container exists, it becomes one TalkBack element with a
        // header action description, and the main header layer is hidden from accessibility.
        // Without the container, neither change is made.
        if (headerAndContentLayout != null) {
            headerAndContentLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            setHeaderTalkBackActionDescription(headerAndContentLayout)
            mMainHeaderLayer.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        content.setOnClickListener {
            // Each tap logs the energy analytics event before opening the card's launch fragment.
            ADCAnalyticsUtilsActions.feature("Energy", "Dashboard", "View Energy Usage Data")
            startNewFragment(mDashboardCard.getFragmentToLaunch(), true)
        }
    }

    override fun shouldRefreshCard(): Boolean {
        return false
    }

    override fun doRefreshCard() {
        //no-op
    }

    override fun getContentLayoutResource(): Int {
        return R.layout.card_energy_fragment
    }

    override fun usesCardOverlay(): Boolean {
        return false
    }
}
