/*
 * Draws the noise-monitor card on the dashboard as a header plus a list. The card uses an MVP
 * split: the layout creates CardNoiseMonitorsPresenterImpl and forwards card lifecycle and refresh
 * events to it. It also implements NoiseMonitorsCardView, whose setMonitors and openDeviceDetails
 * update the rows and navigate. Refreshes pass the owning CardNoiseMonitorsFeature's cache flag
 * and an incremental metric bundle to the presenter. bindContent must run before setMonitors,
 * because it creates the lateinit adapter.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.card

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.ui.binding2.NoiseSensorsBinding
import com.lorvirio.alarmmobile.android.feature.talsaro.presenter.card.CardNoiseMonitorsPresenter
import com.lorvirio.alarmmobile.android.feature.talsaro.presenter.card.CardNoiseMonitorsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.list.TalsaRoListFragment
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.list.NoiseMonitorsAdapter
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.view.NoiseMonitorsCardView
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration
import com.lorvirio.alarmmobile.android.view.NestedLinearLayoutManager
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.core2.AlarmAppContract
import app.customer.CustomerRequestListener
import dashboard5.DashboardCard
import noise.NoiseMonitorsFeature
import app.talsaro.TalsaRoItemMapper
import app.talsaro.TalsaRoItemPresentable
import app.resources2.LayoutIds

@SuppressLint("ViewConstructor")
class CardNoiseMonitorsLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: CardNoiseMonitorsFeature
) : AlarmMvpCardLayout<CustomerRequestListener, NoiseMonitorsCardView, CardNoiseMonitorsPresenter, CardNoiseMonitorsFeature>(
    activity,
    dashboardHost,
    alarmApplication,
    dashboardCard
), NoiseMonitorsCardView {
    override val metricId: String = NoiseMonitorsFeature.metricId()

    private val layoutResId
        get() = LayoutIds.card_noise_monitors_fragment

    /**
     * Set in bindContent; calling setMonitors before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var monitorsAdapter: NoiseMonitorsAdapter

    override val featureForAnalytics: NoiseMonitorsFeature
        get() = NoiseMonitorsFeature

    override fun createPresenter(): CardNoiseMonitorsPresenter {
        // The mapper is built from the application context, not the activity.
        return CardNoiseMonitorsPresenterImpl(
            alarmApplication,
            TalsaRoItemMapper(alarmApplication.context)
        )
    }

    override fun isHeaderEnabled() = true

    override fun getContentLayoutResource() = layoutResId

    override fun refreshContent() {
        super.refreshContent()
        // The presenter is told the card is ready only after the base refresh has run.
        presenter.onReady()
    }

    override fun hasData(): Boolean {
        // The presenter refreshes its cached response, and its boolean result is returned
        // unchanged as whether the card has data.
        return presenter.updateCachedResponse()
    }

    override fun onExtraData(extraData: Bundle) {
        restoreIncrementalMetric(extraData)
    }

    override fun bindContent(content: View) {
        // The presenter serves as the row click listener, so a tap reaches it as onMonitorClick
        // with that row's device id.
        monitorsAdapter = NoiseMonitorsAdapter(presenter)

        NoiseSensorsBinding.bind(content).recyclerView.run {
            layoutManager = NestedLinearLayoutManager(context)
            adapter = monitorsAdapter
            addItemDecoration(ListDividerDecoration(context))
            setNestedScrollingEnabled(false)
        }
    }

    override fun usesLayoutHost() = false

    override fun onDashboardShown() {
        super.showCard()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The owning feature is told about the detach after the base view handling.
        dashboardCard.onCardDetached()
    }

    override fun refreshCard() {
        super.refreshCard()
        // Passes the feature's cache-valid flag and a newly created incremental metric bundle to
        // the presenter, after the base refresh.
        presenter.refreshNoiseMonitors(dashboardCard.isCacheValid(), createIncrementalMetricBundle())
    }

    override fun refreshView() {
        // Redraws by notifying the fragment host, not by touching the adapter.
        notifyFragmentHost()
    }

    override fun onDashboardHidden() {
        super.hideCard()
    }

    override fun openDeviceDetails(deviceId: Int) {
        // Details are not opened directly. The list fragment opens with the monitor id in its
        // arguments, and its onViewCreated then opens that device's web view once.
        openFragmentFromCard(
            TalsaRoListFragment.Factory.newInstanceForMonitor(deviceId),
            true
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setMonitors(monitors: List<TalsaRoItemPresentable>) {
        // updateItems only swaps the list, so the full notify on the next line is needed to redraw
        // the rows.
        monitorsAdapter.updateItems(monitors)
        monitorsAdapter.notifyDataSetChanged()
    }
}
