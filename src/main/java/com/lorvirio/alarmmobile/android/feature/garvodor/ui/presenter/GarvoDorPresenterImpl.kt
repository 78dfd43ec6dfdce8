/*
 * Drives the Baa dashboard screen. It reads the cached dashboard card response from the
 * application, picks a card group for the selected rule, and pushes card, rule selector and
 * bar-chart state to the view. When there are no devices, no permission or no rules, it shows an
 * overlay built from sample data instead. Results arrive through showWebServiceResult: a dashboard
 * response selects a card group and then renders the dashboard, or for a real-time update reacts
 * only when the updated rule is the selected one. A feature-page data response rebuilds the bar
 * graphs. The selected rule, view index, card state, graph list and display options are shared
 * mutable state that selectCard, setVisibleRange and loadCards index into, so the graph list must
 * be filled before those run.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.ui.presenter

import android.os.Bundle

import androidx.core.os.BundleCompat

import app.permissions.gates.CompositeAccessGate
import app.core2.AlarmAppContract
import app.util2.AnalyticsEvents
import app.dashboard3.AnalyticsModule
import app.dashboard3.DashboardCardSource
import app.dashboard3.ToggleableCardSource
import app.dashboard3.DashboardModule
import app.baa.accessibility.ToggleTextMapper
import app.baa.dashboard.BaaDataApi
import app.baa.dashboard.BaaDataServiceImpl
import app.overlay2.AnalyticsMetric
import app.overlay2.OverlayState
import app.overlay2.RecurrenceFrequency
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaCardGroup
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier
import app.chart.CardGroup as BaaCardGroupPresentable
import app.chart.BaaFeaturePagePresentable
import app.chart.BaaRuleSpinnerItem
import app.chart.BarGraphVisibility as BarChartDisplayOptions
import app.chart.BarGraph as BarGraphCouplingsPresentable
import app.chart.ComparisonBarGraphCouplingsPresentable as ComparisonBarGraph
import app.chart.ThresholdBarGraphCouplingsPresentable as ThresholdBarGraph
import app.chart.visibility
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.view.GarvoDorView
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDataResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.dashboard.toggles.DebugToggles
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient as RequestProcessor
import app.webservice.coroutine.ResponseBase

/**
 * The GarvoDorPresenterImpl is responsible for messaging between the GarvoDorView and its BaaDataApi model
 */
class GarvoDorPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestProcessor = SessionManager2(),
    private val baaInjector: DashboardModule = DashboardModule(
        application.context,
        ToggleTextMapper()

    ),
    private val baaFeaturePageInjector: AnalyticsModule = AnalyticsModule(application.context),
    private val baaResponseDelegate: DashboardCardSource = ToggleableCardSource(application, DebugToggles.getFeatureToggles())
) :
    AlarmPresenterImpl<GarvoDorView, BaaDataApi>(application, msaManager, requestProcessor),
    GarvoDorPresenter {

    /**
     * Index of the graph shown within a card pair, also used as the index into
     * cardGroupPresentables; defaults to 0 when showCardRule gets no index.
     */
    private var selectedViewIndex = 0
    /**
     * Stays null until a rule is shown or selected; while null, findCardGroup falls back to the
     * last card group and reloadDailyData fetches nothing.
     */
    private var selectedRuleIdentifier: BaaCardGroupIdentifier? = null

    /**
     * Built by selectCardGroup from the cached dashboard response; updateSelectedCardState can
     * only replace its card group once it already exists.
     */
    private var selectedCardState: BaaFeaturePagePresentable? = null

    /**
     * If the overlay is visible.
     */
    private var overlayVisible = false

    /**
     * Derived with visibility() from the graph at selectedViewIndex; its visibleBarsNumber drives
     * the date interval maths.
     */
    private var displayOptions: BarChartDisplayOptions? = null

    /**
     * The index of the bar which is currently selected by the user.
     */
    private var focusedBarIndex = -1

    /**
     * The list of presentables that are currently shown for the selected rule.
     */
    private var cardGroupPresentables: List<BarGraphCouplingsPresentable> = listOf()

    /**
     * The title returned by [getRuleTitle].
     */
    private val screenName = baaFeaturePageInjector.analyticsTracker.getTimeFormat(application.context)

    /**
     * The model receives the presenter itself along with the application and request processor.
     */
    override fun createComponent(): BaaDataApi = BaaDataServiceImpl(mAlarmApplication, mRequestProcessor, this)

    /**
     * Builds one spinner item per card group, named after the group's first card; each group needs
     * at least one card because first() throws on an empty list, and no cached response gives an
     * empty array.
     */
    private fun buildCardGroupItems(): Array<BaaRuleSpinnerItem> {
        val response = mAlarmApplication.getResponse(BaaDashboardCardDataResponse::class.java)
        return response?.cardsList?.map { cardGroup ->
            BaaRuleSpinnerItem(
                name = cardGroup.cards.first().title,
                identifier = BaaCardGroupIdentifier(
                    id = cardGroup.id, isGroup = cardGroup.isGroup
                )
            )
        }?.toTypedArray() ?: emptyArray()
    }

    /**
     * Resolution order: null when there is no card list, the last group when no rule is given,
     * otherwise the group matching both id and isGroup, falling back to the last group when none
     * matches.
     */
    private fun findCardGroup(selectedRuleIdentifier: BaaCardGroupIdentifier?): BaaCardGroup? {
        val response: BaaDashboardCardDataResponse? = mAlarmApplication.getResponse(BaaDashboardCardDataResponse::class.java)
        return when {
            response?.cardsList == null -> {
                null
            }

            selectedRuleIdentifier == null -> {
                response.cardsList?.lastOrNull()
            }
            else -> {
                response.cardsList?.firstOrNull { card ->
                    card.id == selectedRuleIdentifier.id && card.isGroup == selectedRuleIdentifier.isGroup
                } ?: response.cardsList?.lastOrNull()
            }
        }
    }

    /**
     * Unlike onReady, this also shows the progress indicator before fetching.
     */
    private fun requestDataRefresh() {
        view?.showProgress()
        model?.fetchBaaData(mAlarmApplication.customerId)
    }

    override fun refreshCards() {
        // The loading indicator is shown only when the access gate passes validation; otherwise
        // the view offers a retry.
        if (validate(CompositeAccessGate())) {
            view?.showLoadingIndicator()
        } else {
            view?.showRetry()
        }
    }

    override fun onResume() {
        super.onResume()

        // A null card model means there are no devices, so the no-devices overlay is shown and no
        // data is fetched.
        val card = baaResponseDelegate.createCardModel(null, false, true)
        if (card == null) {
            showNoDevicesState()
        } else {
            // Uses the cached dashboard response when present and fetches only when none is
            // cached.
            val response = mAlarmApplication.getResponse(BaaDashboardCardDataResponse::class.java)
            if (response == null) {
                requestDataRefresh()
            } else {
                handleDashboardResponse(response)
            }
        }
    }

    override fun <T : ResponseBase?> showWebServiceResult(response: T, extraData: Bundle?) {
        super.showWebServiceResult(response, extraData)
        when (response) {
            is BaaDashboardCardDataResponse -> {
                // Reselects the card group first so the card state reflects the new response
                // before it is rendered.
                selectCardGroup(selectedRuleIdentifier)
                // Real-time updates are flagged in the extras; without the flag, or with no
                // extras, the response takes the normal rendering path.
                if (extraData?.getBoolean("IS_REAL_TIME_UPDATE", false) == true) {
                    handleRealTimeUpdate(response, extraData)
                } else {
                    handleDashboardResponse(response, false)
                }
            }

            is BaaDataResponse -> {
                view?.hideProgress()
                // The response's circle graph coupling replaces the card group of the existing
                // card state, then the cards and finally the bar graphs are redrawn.
                updateSelectedCardState(response.circleGraphCoupling)
                updateCardDisplay()
                this.handleDataResponse(response)
            }
        }
    }

    override fun onReady() {
        model?.fetchBaaData(mAlarmApplication.customerId, null)
    }

    override fun onViewIndexChanged(viewIndex: Int) {
        // Only card pairs have a second graph, so other card groups and unchanged indexes are
        // ignored.
        if (viewIndex != selectedViewIndex && selectedCardState?.cardGroup is BaaCardGroupPresentable.CardPair) {
            // Switch to the other graph of the card pair.
            focusedBarIndex = -1
            selectedViewIndex = viewIndex
            // Display options are recomputed for the new graph and become null when the index has
            // no graph.
            displayOptions = cardGroupPresentables.getOrNull(viewIndex)?.let { visibility(it) }

            selectedCardState?.let {
                view?.showRuleItem(it.cardGroup as BaaCardGroupPresentable.CardPair, selectedViewIndex)
            }

            view?.showBarChart(cardGroupPresentables.getOrNull(viewIndex), displayOptions)
        }
    }

    private fun reloadDailyData() {
        view?.hideError()
        view?.showProgress()
        // Requests daily data only when a rule is selected, although the progress indicator is
        // shown either way.
        selectedRuleIdentifier?.let { identifier ->
            model?.fetchFeaturePageData(
                ruleIdentifier = identifier,
                timeFrameType = RecurrenceFrequency.DAILY,
                customerId = mAlarmApplication.customerId
            )
        }
    }

    override fun selectCard(index: Int) {
        focusedBarIndex = index
        // Throws if selectedViewIndex is outside the graph list, so graphs must be built first;
        // graph types other than the two handled show nothing.
        cardGroupPresentables[selectedViewIndex].let { graph ->
            when (graph) {
                is ComparisonBarGraph -> {
                    view?.showPresentable(graph, index)
                }

                is ThresholdBarGraph -> {
                    view?.showItem(graph, index)
                }
            }
        }
    }

    override fun setVisibleRange(visibleIndexes: Pair<Int, Int>) {
        updateVisibleRange(visibleIndexes.first, visibleIndexes.second)
    }

    private fun updateVisibleRange(lowestVisibleX: Int, highestVisibleX: Int) {
        val currentPresentable = cardGroupPresentables[selectedViewIndex]
        // Clamps the visible range so the interval always spans at least visibleBarsNumber points
        // when enough exist. Example: with 10 points and 7 visible bars, firstIndex lies in 0..3
        // and lastIndex in 6..9, so a range of (5, 2) becomes (3, 6). The graph needs at least one
        // data point or the indexing below throws.
        displayOptions?.let { info ->
            val firstIndex =
                lowestVisibleX.coerceIn(0, (currentPresentable.dataPoints.size - info.visibleBarsNumber).coerceAtLeast(0))
            val lastIndex =
                highestVisibleX.coerceIn(
                    (info.visibleBarsNumber - 1).coerceAtMost(currentPresentable.dataPoints.lastIndex),
                    currentPresentable.dataPoints.lastIndex
                )

            view?.showDateInterval(
                baaFeaturePageInjector.cardFilter(
                    Pair(
                        currentPresentable.dataPoints[firstIndex].timeFrameStart,
                        currentPresentable.dataPoints[lastIndex].timeFrameStart
                    )
                )
            )
        }
    }

    override fun getRuleTitle(): String = screenName

    /**
     * The rule currently selected in the presenter
     */
    override fun getRuleIdentifier() = selectedRuleIdentifier

    /**
     * Only records the rule and reselects its card group; nothing is redrawn or fetched here.
     */
    override fun showCardRule(identifier: BaaCardGroupIdentifier, viewIndex: Int?) {
        selectedViewIndex = viewIndex ?: 0
        selectedRuleIdentifier = identifier
        selectCardGroup(identifier)
    }

    override fun getSelectedIndex(): Int = selectedViewIndex

    override fun onRuleSelected(ruleIdentifier: BaaCardGroupIdentifier, viewIndex: Int) {
        // Ignored while an overlay is visible or when the same rule is chosen again.
        if (!overlayVisible && ruleIdentifier != selectedRuleIdentifier) {
            // Analytics are tracked only when switching away from an earlier rule, not on the
            // first selection.
            if (selectedRuleIdentifier != null) {
                AnalyticsEvents.trackDifferentBaaFeature()
            }
            selectedViewIndex = viewIndex
            selectedRuleIdentifier = ruleIdentifier

            selectCardGroup(selectedRuleIdentifier)
            updateCardDisplay()

            // Fetches daily feature-page data for the new rule after the card is redrawn.
            reloadDailyData()
        }
    }

    /**
     * Shows the info message of the selected card group, if there is one.
     */
    override fun refreshDashboard() {
        selectedCardState?.infoMessageType?.let {
            view?.showMessage(it.stringResource)
        }
    }

    /**
     * Clears the bar selection and shows the last bar of the current graph.
     */
    override fun loadCards() {
        // Resets the bar selection, then focuses the last data point of the current graph; this
        // throws if selectedViewIndex has no graph.
        focusedBarIndex = -1

        val currentGraph = cardGroupPresentables[selectedViewIndex]

        when(currentGraph) {
            is ComparisonBarGraph -> {
                view?.showPresentable(currentGraph, cardGroupPresentables[selectedViewIndex].dataPoints.lastIndex)
                view?.setAccentColor(currentGraph.accentColor)
            }
            is ThresholdBarGraph -> {
                view?.showItem(currentGraph, cardGroupPresentables[selectedViewIndex].dataPoints.lastIndex)
                // Threshold graphs also receive the data point count together with the accent
                // colour.
                view?.setChartColors(currentGraph.accentColor, cardGroupPresentables[selectedViewIndex].dataPoints.size)
            }
        }
    }

    private fun updateCardDisplay() {
        // Lazily builds the card state if no response has set it yet.
        if (selectedCardState == null) {
            // Select the card group of the current rule
            selectCardGroup(selectedRuleIdentifier)
        }
        // A non-pair card group shows the empty state, but its rule detail is still shown; when
        // there is no card group, the rule selector is hidden.
        selectedCardState?.cardGroup?.let {
            if (it is BaaCardGroupPresentable.CardPair) {
                view?.showCardPair(it, selectedViewIndex)
            } else {
                view?.showEmptyState()
            }
            view?.showRuleDetail(it, selectedViewIndex)
        } ?: view?.hideRuleSelector()
    }

    private fun handleDataResponse(baaDataResponse: BaaDataResponse) {
        // Replaces every graph with the ones formatted from this response and stops when
        // selectedViewIndex has no graph, leaving the old display options.
        this.cardGroupPresentables = baaFeaturePageInjector.cardFormatter(baaDataResponse)
        val currentCard = cardGroupPresentables.getOrNull(selectedViewIndex)
        if (currentCard == null) {
            return
        }

        displayOptions = currentCard?.let { visibility(it) }
        displayOptions?.let {
            val (startTime, endTime) = if (currentCard.dataPoints.isNotEmpty()) {
                val endTime = currentCard.dataPoints.last().timeFrameStart
                // The interval start is the first point when the point count minus one is below
                // visibleBarsNumber; otherwise it is the point visibleBarsNumber + 1 back from the
                // end. Example: 10 points and 7 bars give index 2, and 8 points and 7 bars give
                // index 0, so the index is never negative.
                val startTime = if (currentCard.dataPoints.size - 1 < it.visibleBarsNumber) {
                    // There are fewer datapoints than the number of visible bars.
                    currentCard.dataPoints[0].timeFrameStart
                } else {
                    currentCard.dataPoints[currentCard.dataPoints.size - it.visibleBarsNumber - 1].timeFrameStart
                }
                Pair(startTime, endTime)
            } else {
                // Show empty chart.
                view?.showBarChart(currentCard, it)
                // An empty graph is drawn without a date interval.
                return
            }

            view?.showBarChart(currentCard, displayOptions)
            view?.showDateInterval(baaFeaturePageInjector.cardFilter(Pair(startTime, endTime)))
        }
    }

    private fun updateSelectedCardState(baaCardGroup: BaaCardGroup) {
        val cardGroup = baaInjector.cardStateStore(baaCardGroup)
        // Because copy is called through a null-safe call, nothing happens while selectedCardState
        // is still null.
        if (cardGroup != selectedCardState?.cardGroup) {
            selectedCardState = selectedCardState?.copy(cardGroup = cardGroup)
        }
    }

    /**
     * Leaves selectedCardState unchanged when no card group is found. The info message comes from
     * the last card's chart type and stays null when that type is missing or unmapped.
     */
    private fun selectCardGroup(selectedRuleIdentifier: BaaCardGroupIdentifier?) = findCardGroup(selectedRuleIdentifier)?.let { group ->
        val graphCoupling = baaInjector.cardStateStore(group)
        val chartType = group.cards.lastOrNull()?.chartType?.let {
            AnalyticsMetric.fromValue(it)
        }
        val info = chartType?.let { baaInjector.deviceInfo(it) }

        selectedCardState = BaaFeaturePagePresentable(
            cardGroup = graphCoupling,
            infoMessageType = info
        )
    }

    private fun handleDashboardResponse(baaCardResponse: BaaDashboardCardDataResponse, isRealTimeUpdate: Boolean = false) {
        view?.hideProgress()

        // An unknown overlay value is treated like no overlay and renders the dashboard normally.
        when (OverlayState.fromValue(baaCardResponse.overlayType)) {
            null, OverlayState.NO_OVERLAY -> {
                // Clearing the flag lets onRuleSelected accept rule changes again.
                overlayVisible = false
                view?.refresh()
                renderDashboard(isRealTimeUpdate)
            }
            OverlayState.OVERLAY_NO_PERMISSION -> showNoPermissionState()
            OverlayState.OVERLAY_NO_RULES -> showNoRulesState()
        }
    }

    private fun handleRealTimeUpdate(
        response: BaaDashboardCardDataResponse,
        extraData: Bundle?
    ) {
        // The extras name the updated rule and, optionally, its view index (-1 when absent) and
        // whether a full refresh is needed.
        val updatedRuleIdentifier =
            extraData?.let { BundleCompat.getParcelable(it, "RTU_RULE_IDENTIFIER", BaaCardGroupIdentifier::class.java) }
        val updatedRuleView =
            extraData?.getInt("RTU_RULE_VIEW", -1)
        val fullRefreshNeeded =
            extraData?.getBoolean("full_refresh_needed", false) == true
        val isUpdatedRuleSelected = isUpdatedRuleSelected(updatedRuleIdentifier, updatedRuleView)

        // Updates for a rule that is not selected are dropped; for the selected rule, a full
        // refresh refetches the dashboard instead of rendering the partial response.
        if (isUpdatedRuleSelected) {
            if (fullRefreshNeeded) {
                requestDataRefresh()
                return
            }

            // Passing true makes renderDashboard skip the daily data reload.
            handleDashboardResponse(response, true)
        }
    }

    /**
     * A view index counts only when present and not -1; then both rule and view must match.
     * Example: an update for rule A at view 1 is ignored while rule A at view 0 is shown.
     */
    private fun isUpdatedRuleSelected(updatedRuleIdentifier: BaaCardGroupIdentifier?, updatedRuleView: Int?) =
        if (updatedRuleView != null && updatedRuleView != -1) {
            updatedRuleIdentifier == selectedRuleIdentifier && updatedRuleView == selectedViewIndex
        } else {
            updatedRuleIdentifier == selectedRuleIdentifier
        }

    private fun renderDashboard(isRealTimeUpdate: Boolean) {
        updateCardDisplay()
        view?.showRuleSelector(buildCardGroupItems(), selectedRuleIdentifier)
        view?.hideEmptyState()
        // Real-time updates keep the current feature-page data rather than refetching it.
        if (!isRealTimeUpdate) {
            reloadDailyData()
        }
    }

    private fun showNoDevicesState() {
        // Without a view nothing is changed, including the overlay flag.
        val v = view ?: return
        // Setting the flag blocks rule selection until a no-overlay dashboard response arrives.
        overlayVisible = true
        // Unlike the other overlay states, the no-devices state also hides the chart.
        v.hideChart()
        v.clearChart()
        showOverlay { items, cardGroup, barChart, visibility ->
            v.showBarChartDetail(items, cardGroup, barChart, visibility)
        }
    }

    private fun showNoPermissionState() {
        val v = view ?: return
        overlayVisible = true
        v.clearChart()
        showOverlay { items, cardGroup, barChart, visibility ->
            v.showCircleChart(items, cardGroup, barChart, visibility)
        }
    }

    private fun showNoRulesState() {
        val v = view ?: return
        overlayVisible = true
        v.clearChart()
        showOverlay { items, cardGroup, barChart, visibility ->
            v.showRuleChart(items, cardGroup, barChart, visibility)
        }
    }

    private fun showOverlay(
        overlayMethod: (Array<BaaRuleSpinnerItem>, BaaCardGroupPresentable, BarGraphCouplingsPresentable, BarChartDisplayOptions) -> Unit
    ) {
        // The overlay uses a sample card group and a sample response instead of real data.
        val populator = baaInjector.textFormatter

        // Stops before touching the graphs if the sample card group cannot be converted.
        val cardGroup = baaInjector.cardStateStore(populator.createSampleCardGroup()) ?: return

        // Overwrites the graph list and display options with sample graphs, so later bar selection
        // and range calls act on the sample data.
        cardGroupPresentables = baaFeaturePageInjector.cardFormatter(
                populator.createResponse(baaFeaturePageInjector.timeZone)
            )

        val barGraph = cardGroupPresentables.getOrNull(selectedViewIndex)

        displayOptions = barGraph?.let { visibility(it) }

        // The overlay's chart needs a sample graph and its display options.
        overlayMethod(
            populator.createSampleItems(),
            cardGroup,
            barGraph ?: return,
            displayOptions ?: return
        )
    }

    companion object
}
