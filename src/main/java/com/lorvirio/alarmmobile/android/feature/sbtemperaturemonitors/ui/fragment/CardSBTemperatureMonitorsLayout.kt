package com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.SbtmsRecyclerViewBinding
import app.resources2.LayoutIds
import dashboard5.DashboardCard
import app.core2.AlarmAppContract
import app.request2.CustomerRequester
import metrics.MetricKeys
import com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.presenter.CardSBTemperatureMonitorsPresenter
import com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.presenter.CardSBTemperatureMonitorsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.ui.view.CardSBTemperatureMonitorsView
import com.lorvirio.alarmmobile.android.view.ListDividerExceptLastDecoration
import com.lorvirio.alarmmobile.android.view.SensorsCardHolder
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.commonui.view.layout.CardFooterLayout
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class CardSBTemperatureMonitorsLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: CardSBTemperatureMonitorsDashboardCard,
) : AlarmMvpCardLayout<CustomerRequester, CardSBTemperatureMonitorsView, CardSBTemperatureMonitorsPresenter, CardSBTemperatureMonitorsDashboardCard>(
    activity,
    dashboardHost,
    alarmApplication,
    dashboardCard,
), CardSBTemperatureMonitorsView {

    private lateinit var sbItemsAdapter: SbItemsAdapter
    private lateinit var cardFooterLayout: CardFooterLayout
    private lateinit var viewBinding: SbtmsRecyclerViewBinding
    private lateinit var sensorsCardFooter: SensorsCardHolder
    override fun getContentLayoutResource() = LayoutIds.card_sbtm
    override val metricId: String = MetricKeys.SBTM_CARD.metricId()

    override fun bindContent(content: View) {
        sbItemsAdapter = SbItemsAdapter()
        viewBinding = SbtmsRecyclerViewBinding.bind(content)
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ListDividerExceptLastDecoration(context))
            adapter = sbItemsAdapter
            // Lets the list move with the enclosing dashboard scroll instead of scrolling on its
            // own.
            isNestedScrollingEnabled = false
        }

        // Footer starts hidden; the presenter shows it only when there are more than five sensors.
        cardFooterLayout = CardFooterLayout(context, true)
        sensorsCardFooter =
            SensorsCardHolder(context, cardFooterLayout.footerHeaderLayout)
        cardFooterLayout.setUpWithFooter(
            sensorsCardFooter,
            tabFooterHelper.getTabIndex(CardSBTemperatureMonitorsLayout::class.java)
        )
        cardFooterLayout.visibility = View.GONE
        // When cardContainer is null the footer is never added, though its visibility is still
        // toggled.
        cardContainer?.addView(cardFooterLayout)
        cardFooterLayout.setFooterTabClickListener(object : CardFooterLayout.TabClickListener {
            // Local to this listener and starts false, so the first click calls collapseSensors
            // and the second showAllSensors, alternating from then on.
            private var showingAll = false

            override fun onTabClick(tabIndex: Int) {
                showingAll = !showingAll
                if (showingAll) {
                    presenter.collapseSensors()
                } else {
                    presenter.showAllSensors()
                }
                // Clicking the tab that is already selected clears it; any other tab becomes
                // selected.
                if (selectedIndex == tabIndex) {
                    tabFooterHelper.removeTab(CardSBTemperatureMonitorsLayout::class.java)
                } else {
                    tabFooterHelper.selectTab(
                        CardSBTemperatureMonitorsLayout::class.java,
                        tabIndex
                    )
                }
            }

            override fun getSelectedIndex(): Int {
                return tabFooterHelper.getTabIndex(CardSBTemperatureMonitorsLayout::class.java)
            }
        })
    }

    override fun createPresenter(): CardSBTemperatureMonitorsPresenter = CardSBTemperatureMonitorsPresenterImpl(alarmApplication)

    override fun isHeaderEnabled() = false

    override fun refreshContent() {
        super.refreshContent()
        presenter.onReady()
    }

    override fun refreshCard() {
        super.refreshCard()
        // The incremental bundle is returned through onResponseReceived to showExtraData, where
        // the metric is restored.
        presenter.trackCardView(createIncrementalMetricBundle())
    }

    override fun showTemperatureMonitors(temperatureMonitors: List<RemoteTemperatureSensorItem>) {
        sbItemsAdapter.submitItems(temperatureMonitors)
    }

    override fun showLoading() {
        cardFooterLayout.visibility = View.GONE
    }

    override fun hasData(): Boolean {
        // Each call consumes the change state, so only the first call after a new response returns
        // true.
        return presenter.hasChangedResponse()
    }

    override fun showEmpty() = notifyFragmentHost()

    override fun showExtraData(extraData: Bundle) = restoreIncrementalMetric(extraData)

    override fun hideLoading() {
        cardFooterLayout.visibility = View.VISIBLE
    }

    override fun setHeaderTalkBackActionDescription(cardHeader: View?) {
        cardHeader?.contentDescription = getStringRes(cardTitleResource)
    }

    override fun usesLayoutHost() = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the divider decoration's shared cache once this card leaves the window.
        ListDividerExceptLastDecoration.clearCache()
    }
}
