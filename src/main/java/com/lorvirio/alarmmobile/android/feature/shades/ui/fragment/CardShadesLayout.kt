/*
 * Dashboard card that lists shades as seek-bar rows and acts as the view half of an MVP pair with
 * CardShadesPresenterImpl. bindContent builds the adapter around the presenter, so slider changes
 * reach the presenter, which then calls back showItems, updateItem, setShowAllVisible or
 * showEmptyState. refreshCard asks the presenter to load data, refreshContent signals it ready,
 * and dashboard hide and show events map onto the base card's hideCard and showCard. The adapter
 * and binding are lateinit fields set only in bindContent, so every callback that touches them
 * needs bindContent to have run first.
 */
package com.lorvirio.alarmmobile.android.feature.shades.ui.fragment

import app.shade.device.DeviceSeekBarAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.feature.shades.presenter.CardShadesPresenter
import com.lorvirio.alarmmobile.android.feature.shades.presenter.CardShadesPresenterImpl
import com.lorvirio.alarmmobile.android.feature.shades.ui.view.CardShadesView
import com.lorvirio.alarmmobile.android.fragment.ShadesCardFragment
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration
import com.lorvirio.alarmmobile.android.view.NestedLinearLayoutManager
import com.lorvirio.alarmmobile.android.view.SeekBarPresenter
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.core2.AlarmAppContract
import dashboard5.DashboardCard
import app.ambient.data.SystemGroupStore
import app.ui.binding2.ShadesCardBinding
import app.dashboard.items.ThermostatSummaryItem
import metrics.ShadesMetrics
import shadesmodel.ShadesCardModel
import app.resources2.LayoutIds
import app.resources2.StringResources
import java.util.ArrayList

@SuppressLint("ViewConstructor")
class CardShadesLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    dashboardCard: ShadesCardFragment
) :
    AlarmMvpCardLayout<ShadesCardModel, CardShadesView, CardShadesPresenter, ShadesCardFragment>(
        activity,
        dashboardHost,
        alarmApplication,
        dashboardCard,
        msaManager
    ), CardShadesView {

    /**
     * bindContent casts this presenter to SeekBarPresenter.SeekBarChangeListener, so any
     * replacement must implement that interface or the cast throws ClassCastException.
     */
    override fun createPresenter(): CardShadesPresenter = CardShadesPresenterImpl(alarmApplication)
    override fun getContentLayoutResource() = LayoutIds.card_shades_layout
    override val metricId: String = ShadesMetrics.metricId()

    override fun usesLayoutHost() = false

    override fun setShowAllVisible(show: Boolean) {
        // GONE also removes the link from layout, so the card shrinks when there is nothing more
        // to see.
        cardShadesLayoutBinding.cardShadesSeeAll.visibility = if (show) VISIBLE else GONE
    }

    override fun showEmptyState() {
        // No empty view is drawn here; the empty case is handed to the fragment host.
        notifyFragmentHost()
    }

    override fun showItems(shadePresentables: ArrayList<ThermostatSummaryItem>) {
        // Replaces the adapter's whole device list, while updateItem changes a single row.
        shadesRecyclerViewAdapter.setDevices(shadePresentables)
    }

    override fun refresh() {
        setRepeating(false)
    }

    override fun refreshContent() {
        // The presenter hears onReady only after the base class has refreshed the content.
        super.refreshContent()
        presenter.onReady()
    }

    override fun updateItem(shadePresentable: ThermostatSummaryItem) {
        shadesRecyclerViewAdapter.refreshDevice(shadePresentable)
    }

    override fun openAllShades() {
        openFragmentFromCard(ShadesFragment(), true)
    }

    override fun bindContent(content: View) {
        // The adapter reports seek-bar changes straight to the presenter through this cast.
        shadesRecyclerViewAdapter = DeviceSeekBarAdapter(presenter as SeekBarPresenter.SeekBarChangeListener<*>)
        cardShadesLayoutBinding = ShadesCardBinding.bind(content).apply {
            shadesRecyclerView.layoutManager = NestedLinearLayoutManager(shadesRecyclerView.context)
            shadesRecyclerView.adapter = shadesRecyclerViewAdapter
            shadesRecyclerView.addItemDecoration(ListDividerDecoration(shadesRecyclerView.context))
            // With nested scrolling off, the list does not dispatch nested scroll events to the
            // scrolling dashboard that contains it.
            shadesRecyclerView.isNestedScrollingEnabled = false

            cardShadesSeeAll.setOnClickListener {
                // The click goes to the presenter, and the presenter's path back is openAllShades,
                // which opens the full ShadesFragment.
                presenter.onSeeAllClicked()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The card is told it is detached only after the base class has handled detachment.
        dashboardCard.onCardDetached()
    }

    override fun refreshCard() {
        super.refreshCard()
        // Data is reloaded on each refresh, with the card's cache check as the force flag.
        presenter.loadData(createIncrementalMetricBundle(), dashboardCard.isCacheValid())
    }

    override fun onDashboardHidden() {
        // Dashboard visibility events map directly onto the base card's hide and show.
        super.hideCard()
    }

    override fun onDashboardShown() {
        super.showCard()
    }

    override fun showContent(extraData: Bundle?) {
        // extraData may be null, and it is passed as-is to restoreIncrementalMetric.
        restoreIncrementalMetric(extraData)
    }

    /**
     * The card reports that it has data only when the presenter says something has changed.
     */
    override fun hasData(): Boolean = presenter.hasChanged()

    override fun setShadeStatus(desiredState: Int) {
        // The open and close confirmation strings are shown only while touch exploration is on;
        // showGateState gets the desired state to pick between them.
        if (isTouchExplorationEnabled3()) {
            showGateState(
                    desiredState,
                    getStringRes(StringResources.shades_open_command_sent),
                    getStringRes(StringResources.shades_close_command_sent)
            )
        }
    }

    /**
     * Both fields are assigned in bindContent, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shadesRecyclerViewAdapter: DeviceSeekBarAdapter
    private lateinit var cardShadesLayoutBinding: ShadesCardBinding
}
