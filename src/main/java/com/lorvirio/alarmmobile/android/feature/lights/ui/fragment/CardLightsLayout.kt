/*
 * Runs the lights dashboard card: refreshCard sends a GetLightsListRequest, and onResponseReceived
 * stores the response and calls refreshContent. refreshContent binds the response's dashboard
 * group into the card's linear layout and shows the card. It appends a "see all" button when more
 * lights exist than were bound. hasData reads the same response type from the cache, while request
 * errors hide the card instead of showing a message. Light rows report taps through
 * onCommandCompleted, which sends the resulting command request.
 */
package com.lorvirio.alarmmobile.android.feature.lights.ui.fragment

import app.ui.addAccessibilityAction
import app.ui.addScrollForwardAction
import app.analytics5.PendoAnalytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import dashboard5.DashboardTimer
import dashboard5.DashboardCard as ICardHost
import app.dashboard.card.DashboardHostListener
import app.ui.binding2.CardLightsBinding
import app.http.HttpException2
import solraria.DefaultLightGroupBinder
import solraria.LightGroupBinder
import lights.webservice.GetLightsListRequest
import lights.webservice.TurnLightsOnOffWithDimmingRequest
import dashboard.lights.LightsDashboardCard
import app.lights4.LightsInAppSetting
import app.lights2.LightsCategory
import app.teldezo.MwsRequest
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

@SuppressLint("ViewConstructor")
class CardLightsLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: ICardHost,
    alarmApplication: AlarmAppContract,
    dashboardCard: LightsDashboardCard,
) : AlarmCardLayout<LightsDashboardCard>(activity, dashboardHost, alarmApplication, dashboardCard),
    LightCommandListener,
    DashboardHostListener {
    /**
     * The response currently drawn, replaced by hasData and onResponseReceived; while it is null,
     * refreshContent draws nothing.
     */
    private var lightsResponse: GetLightsListResponse? = null
    /**
     * Both views are assigned in bindContent, which must run before refreshContent touches them.
     */
    private lateinit var lightsList : LinearLayout
    private lateinit var seeAllButton: TextView

    override fun usesLayoutHost(): Boolean {
        return false
    }

    override fun getContentLayoutResource(): Int = LayoutIds.card_lights_layout

    override val metricId: String get() = LightsCategory.metricId()

    override fun getLocationForAnalytics(): String = "Dashboard"

    override fun bindContent(contentView: View) {
        val binding = CardLightsBinding.bind(contentView)
        lightsList = binding.root
        seeAllButton = binding.seeAll
        binding.seeAll.addAccessibilityAction(resources.getString(StringResources.see_all_lights))
        contentView.addScrollForwardAction()
    }

    override fun onFragmentAttached(fragment: AlarmFragment) {
        openFragmentFromCard(fragment, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dashboardCard.onCardDetached()
    }

    /**
     * Matches only the canonical names of the two request classes this card sends.
     */
    override fun isRequestHandled(requestClass: String): Boolean =
        TurnLightsOnOffWithDimmingRequest::class.java.canonicalName == requestClass ||
        GetLightsListRequest::class.java.canonicalName == requestClass

    override fun <T : WebRequest<*>> onRequestError(request: T?, httpException: HttpException2?){
        // Errors are not shown; the card is hidden instead.
        onDashboardHidden()
    }

    /**
     * True when the cache holds a response and either none was held before or it differs by
     * data-class equality; a null cache returns false and keeps the old response.
     */
    override fun hasData(): Boolean {
        val cachedResult = getCachedResponse(GetLightsListResponse::class.java)
        var hasDataChanged = false
        cachedResult?.let {
            val prevResponse = lightsResponse
            if (prevResponse == null) {
                hasDataChanged = true
            } else {
                hasDataChanged = prevResponse != cachedResult
            }

            // The cached response is stored even when it equals the previous one.
            lightsResponse = cachedResult
        }

        return hasDataChanged
    }

    override fun <Response : ResponseBase> onResponseReceived(
        response: Response?,
        extraData: Bundle?
    ) {
        when (response) {
            is GetLightsListResponse -> {
                val isLoaded = dashboardCard.isLoaded()

                // An already loaded card that gets an ineligible response (dashboard group with no
                // light or group ids) notifies its host instead of redrawing; a card not yet
                // loaded renders the response either way.
                if (isLoaded && !response.isEligible()) {
                    notifyFragmentHost()
                } else {
                    lightsResponse = response
                    refreshContent()
                    restoreIncrementalMetric(extraData)
                }

                // Not-yet-loaded cards record their timestamp in refreshContent instead.
                if (isLoaded && isAttachedToWindow) {
                    DashboardTimer.recordTimestamp()
                }
            }

            else -> {}
        }
    }

    override fun onExtraDataReceived(extraData: Bundle?) {
        // The redraw is queued on the activity rather than run directly; with no activity it never
        // happens.
        activity?.enqueueAction {
            refreshContent()
        }
    }

    override fun onCommandCompleted(
        request: TurnLightsOnOffWithDimmingRequest,
        isDimming: Boolean,
        isLightOn: Boolean
    ) {
        // The listener is attached before sendRequest so it is in place when the command is
        // dispatched.
        val listener = MwsRequest(request, alarmApplication)
        request.listener = listener

        sendRequest(request)

        if (isTouchExplorationEnabled3()) {
            activity?.announce(getStringRes(StringResources.lights_command_sent))
        }

        setRepeating(false)
    }

    override fun onDashboardShown() {
        super.showCard()
    }

    override fun onDashboardHidden() {
        super.hideCard()
    }

    override fun refreshCard() {
        super.refreshCard()

        // Built from the selected customer, the constant true and whether the card's cache is
        // still valid.
        val request = GetLightsListRequest(selectedCustomerId, true, dashboardCard.isCacheValid())
        // The incremental metric bundle travels with the request, so restoreIncrementalMetric can
        // read it back from extraData.
        request.listener = MwsRequest(request, alarmApplication, createIncrementalMetricBundle())
        sendRequest(request)
    }

    override fun refreshContent() {
        // With no response or no dashboard group, nothing is bound and the card is not shown from
        // here.
        lightsResponse?.let { response ->
            // show dashboard group items
            response.dashboardGroup?.let { group ->
                val binder: LightGroupBinder = DefaultLightGroupBinder()
                val itemsBound = binder.bindGroups(
                    lightsList,
                    group.groupId,
                    response,
                    this,
                    context,
                    selectedCustomerId,
                    hasPermission(LightsInAppSetting())
                )

                // Adds lights to groups beyond the version count: 4 lights and 5 groups give 4 +
                // (5 − 3) = 6, while 4 lights and 2 groups give 4 + max(−1, 0) = 4.
                val totalLightsCount = response.lightsList.size + (response.solraRiaList.size - GetLightsListResponse.version).coerceAtLeast(0)

                // Example: 3 items bound and a total of 6 adds the button; nothing bound, or
                // everything bound, leaves it out.
                if (itemsBound > 0 && totalLightsCount > itemsBound) {
                    lightsList.addView(seeAllButton)
                    seeAllButton.setOnClickListener {
                        PendoAnalytics.trackLocationEvent("Lights", "Dashboard", "See All Lights")
                        // The click opens the card's full-screen fragment through the same path as
                        // onFragmentAttached.
                        openFragmentFromCard(dashboardCard.getFragment(), true)
                    }
                }

                // The card is shown only after its rows are bound.
                onDashboardShown()

                if (!dashboardCard.isLoaded()) {
                    DashboardTimer.recordTimestamp()
                }
            }
        }
    }
}
