/*
 * Renders a card's alarm options as one view per item, placing the first in the header layer and
 * the rest in the content container. bindContent sets the colors and a red stroke, binds the
 * container and clears the held list. Each GetSecuritySystemListResponse then triggers hasData,
 * which takes the cached list and reports whether it changed, and only a change leads
 * refreshContent to rebuild the rows from dashboardCard.getAlarmItems. bindContent must run before
 * refreshContent, because refreshContent reads the lateinit binding that bindContent sets.
 */
package com.lorvirio.alarmmobile.android.feature.alarms

import app.model4.ProvisioningEntry
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core2.AlarmAppContract
import app.ui.setStroke
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.google.android.material.card.MaterialCardView
import dashboard5.DashboardCard as DashboardHost
import dashboard5.DashboardTimer
import app.ui.binding2.CardAlarmItemBinding
import app.ui.binding2.EmptyLayoutBinding
import app.alarms.AlarmsCategory
import resources.R
import security.arming.SecurityPollType
import app.webservice.coroutine.ResponseBase

@SuppressLint("ViewConstructor")
class CardAlarmsLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardHost,
    alarmApplication: AlarmAppContract,
    dashboardCard: AlarmsDashboardCard
) : AlarmCardLayout<AlarmsDashboardCard>(activity, dashboardHost, alarmApplication, dashboardCard) {

    /**
     * Holds the last list taken from the response cache, and hasData compares it by equality to
     * detect changes.
     */
    private var alarmSystemList: GetSecuritySystemListResponse? = null
    private lateinit var cardAlarmLayoutBinding: EmptyLayoutBinding

    private val inflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * Text is 20sp when the card has a single item and 18sp otherwise, and the header is resized
     * to wrap the primary item.
     */
    private fun addAlarmItem(alarmItem: ProvisioningEntry, isPrimary: Boolean, totalItems: Int) {
        val binding = CardAlarmItemBinding.inflate(inflater)

        setGlyphTintColor(binding.cardIcon, getColorCompat(R.color.card_bar_alarm_color))
        binding.cardText.apply {
            text = alarmItem.label
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (totalItems == 1) 20f else 18f)
        }

        if (isPrimary) {
            mainHeaderLayer?.apply {
                addView(binding.root)
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            cardAlarmLayoutBinding.container.addView(binding.root)
        }
    }

    override fun getContentLayoutResource() = R.layout.card_alarms_layout
    override val metricId: String get() = AlarmsCategory.metricId()
    /**
     * The layout claims only SecurityPollType requests.
     */
    override fun isRequestHandled(requestClass: String) =
        requestClass == SecurityPollType::class.java.canonicalName

    override fun shouldShowProgressBar() = false
    override fun usesLayoutHost() = false

    override fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
        when (response) {
            is GetSecuritySystemListResponse -> {
                // Rebuilds only when the cached list differs from the one already shown, so an
                // identical repeated response leaves the views untouched.
                if (hasData()) {
                    refreshContent()
                }
            }
            else -> {}
        }
    }

    override fun bindContent(content: View) {
        mainHeaderLayer?.setBackgroundColor(getColorCompat(R.color.card_alarms_header_background))
        cardAlarmLayoutBinding = EmptyLayoutBinding.bind(content)
        // Clearing the list makes the next hasData report a change, even if the cache still holds
        // an equal response.
        alarmSystemList = null

        (container as? MaterialCardView)?.setStroke(R.color.action_icon_red)
    }

    override fun refreshContent() {
        // Both hosts are emptied first so that rows are not duplicated across refreshes.
        mainHeaderLayer?.removeAllViews()
        cardAlarmLayoutBinding.container.removeAllViews()

        val alarmSystemList = alarmSystemList
        if (alarmSystemList != null) {
            val alarmItems = dashboardCard.getAlarmItems(alarmSystemList)
            alarmItems.forEachIndexed { index, item ->
                addAlarmItem(item, index == 0, alarmItems.size)
            }
        }

        DashboardTimer.recordTimestamp()
    }

    /**
     * For example, the first call with a cached list returns true and a later call with an equal
     * list returns false. With no cached response it returns false and keeps the old list.
     */
    override fun hasData(): Boolean {
        val oldList = alarmSystemList
        val alarmSystemList = getCachedResponse(GetSecuritySystemListResponse::class.java)

        return if (alarmSystemList != null) {
            val updated: Boolean
            when (oldList) {
                null -> {
                    updated = true
                }
                else -> {
                    updated = oldList != alarmSystemList
                }
            }

            this.alarmSystemList = alarmSystemList
            updated
        } else {
            false
        }
    }

    companion object
}
