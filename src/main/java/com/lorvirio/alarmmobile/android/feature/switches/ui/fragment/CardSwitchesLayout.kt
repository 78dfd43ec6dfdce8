/*
 * Shows the switches list inside a dashboard card and passes the card's user actions and refresh
 * cycles to a CardSwitchPresenter. The base AlarmMvpCardLayout inflates getContentLayoutResource
 * and calls bindContent, which builds the row adapter around `presenter`. The presenter then
 * pushes back whole lists through showSwitches and single-row changes through updateSwitch. The
 * SwitchesDashboardCard passed in supplies the full-screen fragment and the cache-valid flag, and
 * its delegate is cleared when this view leaves the window.
 */
package com.lorvirio.alarmmobile.android.feature.switches.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import app.ui.UiText
import app.ui.asString
import uitext.setLinkText

import app.switches.presentation.SwitchItemMapper
import app.switches.presentation.SwitchItemPresentable
import app.switches.presentation.SwitchPollingMapper

import switchadapter.SwitchesRecyclerAdapter

import switchpermissions.PgmSwitchesWritePermission
import switchpermissions.SwitchesWritePermission

import dashboard5.DashboardCard

import switches.Switches
import switches2.SwitchesApi

import com.lorvirio.alarmmobile.android.feature.switches.presenter.CardSwitchPresenter
import com.lorvirio.alarmmobile.android.feature.switches.presenter.CardSwitchPresenterImpl
import com.lorvirio.alarmmobile.android.feature.switches.ui.view.CardSwitchView
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration
import com.lorvirio.alarmmobile.android.view.NestedLinearLayoutManager
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

/**
 * The lint check is suppressed because the only constructor takes dashboard objects instead of the
 * usual View (Context, AttributeSet) arguments, so this layout is built in code through
 * SwitchesDashboardCard.createLayout.
 */
@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class CardSwitchesLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    multiSystemAccessManager: SystemGroupStore,
    dashboardCard: SwitchesDashboardCard,
) : AlarmMvpCardLayout<
    SwitchesApi,
    CardSwitchView,
    CardSwitchPresenter,
    SwitchesDashboardCard,
    >(activity, dashboardHost, alarmApplication, dashboardCard, multiSystemAccessManager),
    CardSwitchView {

    override fun getContentLayoutResource() = LayoutIds.card_switches

    /**
     * These lateinit views and the adapter are assigned only in bindContent, so any view callback
     * that runs before it throws UninitializedPropertyAccessException.
     */
    private lateinit var switchesRecyclerView: RecyclerView
    private lateinit var switchesRecyclerViewAdapter: SwitchesRecyclerAdapter
    private lateinit var showAllContainer: View

    private lateinit var showAllLink: AlarmTextView

    /**
     * The incoming bundle goes to the base class's restoreIncrementalMetric, and its result is
     * returned unchanged.
     */
    override fun applyIncrementalBundle(incrementalBundleTag: Bundle) = restoreIncrementalMetric(incrementalBundleTag)

    /**
     * The whole list is replaced and every row is rebound. Per-row changes go through updateSwitch
     * instead.
     */
    override fun showSwitches(switchesList: List<SwitchItemPresentable>) {
        switchesRecyclerViewAdapter.setItems(switchesList)
        switchesRecyclerViewAdapter.notifyDataSetChanged()
    }

    override fun showLoading() {
        openFragmentFromCard(dashboardCard.getFragment(), true)
    }

    override fun hideLoading() {
        showAllContainer.visibility = View.GONE
    }

    /**
     * Passing the item as the payload lets the adapter rebind just that row. updatedIndex must
     * fall inside the list last given to showSwitches.
     */
    override fun updateSwitch(updatedIndex: Int, switchItem: SwitchItemPresentable) = switchesRecyclerViewAdapter.notifyItemChanged(updatedIndex, switchItem)

    override fun bindContent(content: View) {
        switchesRecyclerViewAdapter = SwitchesRecyclerAdapter(presenter)
        switchesRecyclerView = content.findViewById(ViewIds.switches_recycler_view)
        // The nested layout manager, with nested scrolling turned off below, keeps scroll gestures
        // with the enclosing dashboard instead of the card's own list.
        switchesRecyclerView.layoutManager = NestedLinearLayoutManager(context)
        switchesRecyclerView.adapter = switchesRecyclerViewAdapter
        switchesRecyclerView.addItemDecoration(ListDividerDecoration(context))
        switchesRecyclerView.isNestedScrollingEnabled = false

        showAllContainer = content.findViewById(ViewIds.switches_see_all_container)

        showAllLink = content.findViewById(ViewIds.switches_see_all)
        // The link text comes from a string resource and is applied with setLinkText, not as plain
        // text.
        val seeAllActivationText = resources.getString(StringResources.switches_see_all_activation_text)
        showAllLink.setLinkText(seeAllActivationText)
        showAllLink.setOnClickListener {
            presenter.onDismissClicked()
        }
    }

    override fun showRetry() {
        showAllContainer.visibility = View.VISIBLE
    }

    override fun showEmptyState() = setRepeating(false)

    override fun hideContent() = notifyFragmentHost()

    /**
     * Dashboard visibility events map directly onto the base card's hide and show.
     */
    override fun onDashboardHidden() {
        super.hideCard()
    }

    override fun onDashboardShown() {
        super.showCard()
    }

    /**
     * The base refresh runs first, and only then is the presenter told it is ready.
     */
    override fun refreshContent() {
        super.refreshContent()
        presenter.onReady()
    }

    override fun refreshCard() {
        super.refreshCard()
        // The card's cache flag goes with the load as its forceServerError.
        presenter.onCacheEmpty(createIncrementalMetricBundle(), alarmApplication.customerId, dashboardCard.isCacheValid())
    }

    /**
     * Both permission checks are evaluated once, while the presenter is built, and the resulting
     * values are fixed into the SwitchItemMapper. The polling mapper shares the base class's
     * uberPollingManager.
     */
    override fun createPresenter(): CardSwitchPresenter =
        CardSwitchPresenterImpl(
            alarmApplication,
            presentableItemMapper = SwitchItemMapper(
                hasSwitchesWritePermission = hasPermission(SwitchesWritePermission()),
                hasPgmSwitchesWritePermission = hasPermission(PgmSwitchesWritePermission())
            ),
            pollingSwitchesMapper = SwitchPollingMapper(uberPollingManager)
        )

    /**
     * After the base detach, the card's delegate is released so the card no longer holds work tied
     * to this view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dashboardCard.clearDelegate()
    }

    /**
     * Resolves the UiText against this view's context, then hands the string to the String
     * overload of showMessage.
     */
    override fun showMessage(phrase: UiText) {
        showMessage(phrase.asString(context))
    }

    /**
     * The answer comes from the presenter's updateSwitchesFromCache, so each call to hasData runs
     * that step.
     */
    override fun hasData() = presenter.updateSwitchesFromCache()

    override fun usesLayoutHost() = false

    override val metricId = Switches.metricId()
}
