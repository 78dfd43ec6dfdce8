/*
 * A dashboard card that shows the latest business hour event history from a cached response.
 * hasData swaps in the cached response and reports whether it changed. refreshContent then
 * rebuilds the views from whatever response is held. Each event is bound into the business hour
 * view, the first event also puts its dropdown into the header and supplies the expand animation,
 * and a view more entry is added for longer lists. bindContent must run before refreshContent,
 * since it sets the lateinit views that refreshContent clears.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import activityhistory2.ActivityFilterStores
import app.core2.AlarmAppContract
import app.businesshour.BusinessHourType
import business.hours.BusinessHourFiltersData
import com.lorvirio.alarmmobile.android.feature.businesshour.ui.view.BusinessHourLayout
import com.lorvirio.alarmmobile.android.feature.businesshour.webservice.response.GetBusinessHourEventHistoryResponse
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard
import dashboard5.DashboardTimer
import app.animation4.ViewExpander
import app.util2.FeatureFlags
import activityhistory.permissions.ActivityHistoryAccessRule
import app.resources2.LayoutIds
import app.ui.binding2.CardBusinessHourBinding

@SuppressLint("ViewConstructor")
class CardBusinessHourLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: BusinessHourCardFragment
) :
    AlarmCardLayout<BusinessHourCardFragment>(
        activity, dashboardHost, alarmApplication, dashboardCard
    ) {

    override fun getContentLayoutResource(): Int = LayoutIds.card_business_hour_fragment

    private lateinit var viewBinding: CardBusinessHourBinding
    private lateinit var viewRoot: LinearLayout
    private lateinit var businessHourLayout: BusinessHourLayout
    /**
     * Last response taken in by hasData. While it is null, refreshContent only clears the views
     * and records the timestamp.
     */
    private var historyResponse: GetBusinessHourEventHistoryResponse? = null

    override val metricId: String = BusinessHourType.metricId()

    private lateinit var animationHelper: ViewExpander

    override fun bindContent(content: View) {
        viewBinding = CardBusinessHourBinding.bind(content)
        viewRoot = viewBinding.cardBusinessHourRoot
        businessHourLayout = viewBinding.businessHourView
        // Clearing the held response here makes the next hasData call report the cached response
        // as new, even if it equals the one seen before this bind.
        historyResponse = null
    }

    private fun bindHistoryItem(historyItem: EventHistoryItem, index: Int) {
        val isFirst = index == 0
        businessHourLayout.bindEventItem(
            historyItem,
            isFirst,
            dashboardHost,
            tabFooterHelper
        )

        // Only index 0 sets animationHelper, so it is always assigned before refreshContent
        // reaches setExpandedWithArrow, which runs only when the event list is non-empty.
        if (isFirst) {
            animationHelper = businessHourLayout.dropdownAnimationHelper
            mainHeaderLayer?.run {
                addView(businessHourLayout.dropdownItem)
                this.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun refreshContent() {
        // Remove any existing views so we don't keep adding into them.
        mainHeaderLayer?.removeAllViews()
        viewRoot.removeAllViews()

        historyResponse?.run {
            // If we have any data, then show it.
            if (this.events.isNotEmpty()) {
                // Bind each event; the first one also fills the header.
                this.events.forEachIndexed { index, historyItem ->
                    bindHistoryItem(historyItem, index)
                }

                // Show the view more button if there are at least four events.
                if (this.events.size >= 4 && hasPermission(ActivityHistoryAccessRule())) {
                    // Besides the event count, the entry also needs hasPermission to pass for
                    // ActivityHistoryAccessRule. The filters passed along combine the history
                    // filter type with categoryFilters.
                    businessHourLayout.addViewMore(
                        historyFragmentHost,
                        ActivityFilterStores.primaryStore,
                        null,
                        alarmApplication,
                        BusinessHourFiltersData(
                            getFilterTypeForHistory(FeatureFlags.isAlwaysTrue()),
                            categoryFilters
                        )
                    )
                }

                // Show the content and expand the header if this card's tab is shown.
                val isShown = tabFooterHelper.isTabShown(CardBusinessHourLayout::class.java)
                viewRoot.visibility = if (isShown) View.VISIBLE else View.GONE
                if (isShown) {
                    animationHelper.setExpandedWithArrow(true, true)
                }
            }
        }

        // Recorded on every refresh, including when there is no response or the event list is
        // empty.
        DashboardTimer.recordTimestamp()
    }

    override fun usesLayoutHost() = false

    override fun shouldShowProgressBar() = false

    override fun hasData(): Boolean {
        val incomingResponse =
            getCachedResponse(GetBusinessHourEventHistoryResponse::class.java) ?: return false
        // Compared with equals, so a new but equal response object counts as unchanged. The
        // incoming response is stored either way, while a missing cached response returns false
        // and keeps the old one.
        val isNew = historyResponse != incomingResponse
        historyResponse = incomingResponse
        return isNew
    }

    companion object
}
