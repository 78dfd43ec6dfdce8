/*
 * Shows a dashboard card with the most recent past event and the latest wellness behavior. hasData
 * reloads both values from cached responses and reports whether either changed. refreshCard sends
 * a GetWellnessBehaviorRequest, and onResponseReceived stores the reply before redrawing.
 * refreshContent passes the two stored values to view holders that bindContent creates, so
 * bindContent must run first. A failed request hides the card.
 */
package com.lorvirio.alarmmobile.android.feature.wellness.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.wellness.webservice.response.GetWellnessBehaviorResponse
import com.lorvirio.alarmmobile.android.fragment.WellnessDashboardCard
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard
import dashboard5.DashboardTimer
import app.ui.binding2.WellnessActivityBinding
import app.http.HttpException2
import app.dashboard.card.DashboardHostListener
import app.category.wellness.WellnessCategory
import app.teldezo.MwsRequest
import app.resources2.LayoutIds
import com.lorvirio.alarmmobile.android.feature.wellness.ActivityAverageViewHolder as AverageViewHolder
import com.lorvirio.alarmmobile.android.feature.wellness.LastActivityViewHolder
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase
import app.wellness.webservice.GetWellnessBehaviorRequest

@SuppressLint("ViewConstructor")
class CardWellnessLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        dashboardCard: WellnessDashboardCard
) : AlarmCardLayout<WellnessDashboardCard>(activity, dashboardHost, alarmApplication, dashboardCard), DashboardHostListener {
    /**
     * Set only by hasData, from the first past event of the cached dashboard response; null when
     * that response is missing or its list is empty.
     */
    private var lastActivity: EventHistoryItem? = null
    /**
     * Filled from the cache in hasData and replaced by each GetWellnessBehaviorResponse that
     * arrives in onResponseReceived.
     */
    private var wellnessResponse: GetWellnessBehaviorResponse? = null
    
    /**
     * Assigned in bindContent; refreshContent throws UninitializedPropertyAccessException if
     * called before then.
     */
    private lateinit var lastActivityViewHolder: LastActivityViewHolder
    private lateinit var averageViewHolder: AverageViewHolder
    private val wellnessMetricId = WellnessCategory.metricId()
    
    override fun bindContent(content: View) {
        val binding = WellnessActivityBinding.bind(content)
        lastActivityViewHolder = LastActivityViewHolder(binding.wellnessLastActivity)
        averageViewHolder = AverageViewHolder(binding.wellnessActivityAverage)
    }

    override fun onDashboardShown() {
        super.showCard()
    }

    override fun refreshCard() {
        super.refreshCard()
        
        // The third argument passes the card's current cache validity to the request.
        val wellnessBehaviorRequest = GetWellnessBehaviorRequest(alarmApplication.customerId, true, dashboardCard.isCacheValid())
        wellnessBehaviorRequest.setListener(MwsRequest(wellnessBehaviorRequest, alarmApplication, createIncrementalMetricBundle()))
        sendRequest(wellnessBehaviorRequest)
    }

    /**
     * Any error hides the card, whatever the request or exception, and both may be null.
     */
    override fun <T : WebRequest<*>> onRequestError(request: T?, httpException: HttpException2?) {
        onDashboardHidden()
    }

    override fun <T : ResponseBase> onResponseReceived(response: T?, bundle: Bundle?) {
        super.onResponseReceived(response, bundle)
        // Other response types get only the superclass handling.
        if (response is GetWellnessBehaviorResponse) {
            wellnessResponse = response
            refreshContent()
            restoreIncrementalMetric(bundle)
            // A card that is not yet loaded already had its timestamp recorded inside
            // refreshContent, so this call covers only a loaded card that is still on screen.
            if (dashboardCard.isLoaded() && isAttachedToWindow) {
                DashboardTimer.recordTimestamp()
            }
        }
    }

    override fun usesLayoutHost() = false

    override fun refreshContent() {
        lastActivityViewHolder.refresh(lastActivity)
        // With no response yet, both arguments are null.
        averageViewHolder.refresh(wellnessResponse?.mostRecentBehavior, wellnessResponse?.behaviorDate)
        onDashboardShown()
        if (!dashboardCard.isLoaded()) {
            DashboardTimer.recordTimestamp()
        }
    }

    override fun onDashboardHidden() {
        super.hideCard()
    }

    /**
     * Matches by canonical class name, so only GetWellnessBehaviorRequest is claimed.
     */
    override fun isRequestHandled(requestClass: String) = requestClass == GetWellnessBehaviorRequest::class.java.canonicalName

    override fun getContentLayoutResource() = LayoutIds.card_wellness_layout
   
    override val metricId: String get() = wellnessMetricId
    
    // Reloads cached data and reports whether anything changed
    override fun hasData(): Boolean {
        // Snapshots taken so the reload below can be compared against them.
        val lastActivityBefore = lastActivity
        val wellnessResponseBefore = wellnessResponse

        val dashboardResponse = getCachedResponse(GetDashboardResponse::class.java)
        // getOrNull(0) yields null on an empty list instead of throwing.
        lastActivity = dashboardResponse?.pastEvents?.getOrNull(0)
        wellnessResponse = getCachedResponse(GetWellnessBehaviorResponse::class.java)
        
        // Uses equals, so a change in either value makes the result true.
        return lastActivity != lastActivityBefore || wellnessResponse != wellnessResponseBefore
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The delegate is cleared only after the superclass detach handling has run.
        dashboardCard.clearDelegate()
    }
}
