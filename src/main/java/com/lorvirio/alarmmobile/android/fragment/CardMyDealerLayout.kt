/*
 * Shows a static dealer card: a logo and fixed text are bound once, refreshContent does nothing,
 * and hasData always reports no data. Clicks on the body and on the header both open the card's
 * fragment when there is one, and otherwise call openDealerPage.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.annotation.SuppressLint
import android.view.View
import app.core2.AlarmAppContract
import compat.ContextColors
import dashboard5.DashboardCard
import app.ui.binding2.MyDealerCardBinding
import app.dealer.config.DealerTag
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import web.SafeActionScheduler
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

@SuppressLint("ViewConstructor")
class CardMyDealerLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: MyDealerCardFragment
) : AlarmCardLayout<MyDealerCardFragment>(activity, dashboardHost, alarmApplication, dashboardCard) {

    private val layoutResource = LayoutIds.card_my_dealer
    private val cardMetricId = DealerTag.metricId()

    override fun bindContent(content: View) {
        val binding = MyDealerCardBinding.bind(content)
        binding.run {
            logo.setImageDrawable(ContextColors.getDrawable(context, DrawableResources.my_dealer_logo))
            text.setText(StringResources.my_dealer_card_text)
            container.setOnClickListener {
                // A null fragment falls back to openDealerPage, so a click always does something.
                dashboardCard.getFragment()?.let {
                    openFragmentFromCard(it, true)
                } ?: openDealerPage()
            }
        }
    }

    override fun refreshContent() { }
    override fun getContentLayoutResource() = layoutResource
    override val metricId: String get() = cardMetricId
    override fun usesLayoutHost() = false
    /**
     * The header always accepts clicks, even when no fragment is given.
     */
    override fun isHeaderClickable(frag: AlarmFragment?): Boolean {
        return true
    }

    override fun onHeaderClick(frag: AlarmFragment?) {
        // A null fragment goes to openDealerPage instead of the base handling.
        if (frag == null) {
            openDealerPage()
        } else {
            super.onHeaderClick(frag)
        }
    }

    override fun hasData() = false

    private fun openDealerPage() {
        // Hands an empty string and the view's context to SafeActionScheduler.launch.
        SafeActionScheduler.launch("", context)
    }
}
