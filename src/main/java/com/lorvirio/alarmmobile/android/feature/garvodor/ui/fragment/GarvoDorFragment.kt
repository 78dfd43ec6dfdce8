/*
 * The view is built by hand in onCreateView: the binding, a RuleGroupBinder for the gauges, and an
 * AlarmBarChart wrapped in a BarChartConfigurator. All of these sit in nullable fields that
 * onDestroyView clears, so a presenter call that arrives with no view does nothing. User input
 * flows back to the presenter from the rule spinner, the two-button toggle, the chart's bar
 * selection and axis changes, and the overlay's button. The presenter drives everything else
 * through the GarvoDorView methods, and what each one does is noted at it.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.core.os.BundleCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.baa.dashboard.BaaDataApi
import app.baa.ui.BaaRuleSpinnerAdapter
import app.chart.BaaRuleSpinnerItem
import app.chart.BarGraph
import app.chart.BarGraphVisibility
import app.chart.CardGroup
import app.chart.ComparisonBarGraphCouplingsPresentable as ComparisonBarGraph
import app.chart.ThresholdBarGraphCouplingsPresentable as ThresholdBarGraph
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.rules.view.BarChartConfigurator
import app.rules.view.RuleGroupBinder
import app.screen2.ScreenId
import app.ui.binding2.BaaRuleCardBinding
import app.ui.resource_ids.ErrorIds
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.presenter.GarvoDorPresenter
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.presenter.GarvoDorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.view.GarvoDorView
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.view.chart.AlarmBarChart
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

/**
 * The business activity analytics feature page that the side menu and the dashboard card open: the
 * rule selector, the selected rule group's gauges and details, and a bar chart of its daily data.
 * The card hands in the group and view it showed; without them the presenter starts on the last
 * group. Written for GarvoDorPresenterImpl and GarvoDorView, from what they call.
 */
class GarvoDorFragment :
    AlarmMvpFragment<BaaDataApi, GarvoDorView, GarvoDorPresenter>(),
    GarvoDorView {

    /**
     * Set in onCreateView and cleared in onDestroyView, like the three fields below. Every use
     * goes through a null check, so a call made while there is no view changes nothing.
     */
    private var binding: BaaRuleCardBinding? = null
    private var ruleGroupBinder: RuleGroupBinder? = null
    private var chart: BarChartConfigurator? = null
    private var barChart: AlarmBarChart? = null
    /**
     * The items last given to showRuleSelector, kept so the spinner listener can turn a position
     * back into a rule identifier.
     */
    private var ruleSelectorItems: Array<BaaRuleSpinnerItem> = emptyArray()

    override fun createPresenter(): GarvoDorPresenter = GarvoDorPresenterImpl(alarmApplication).also { presenter ->
        arguments?.let { args ->
            BundleCompat.getParcelable(args, EXTRA_RULE_IDENTIFIER, BaaCardGroupIdentifier::class.java)?.let {
                // Applied only when the arguments hold an identifier. newInstance with a null
                // identifier stores null, so showCardRule is skipped and the stored view index is
                // never read.
                presenter.showCardRule(it, args.getInt(EXTRA_VIEW_INDEX, 0))
            }
        }
    }

    override fun getTitleId(): Int = StringResources.business_activity_analytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class's view is not returned; this method inflates and returns its own layout.
        super.onCreateView(inflater, container, savedInstanceState)
        val viewBinding = BaaRuleCardBinding.bind(inflater.inflate(LayoutIds.baa_rule_card, container, false))
        binding = viewBinding
        // overlayGroup refers to the inner overlay, the message and its button, which showOverlay,
        // refresh and hideEmptyState switch together through the group's visibility.
        viewBinding.overlayGroup.referencedIds =
            intArrayOf(viewBinding.innerOverlay.id, viewBinding.baaSupportNotSetUp.id, viewBinding.baaSupportNotSetUpButton.id)
        // The overlay's button always calls refreshCards, whatever text showOverlay gives it,
        // including the retry and create rules labels.
        viewBinding.baaSupportNotSetUpButton.setOnClickListener { presenter?.refreshCards() }
        // The binder reports view index changes to the presenter, the same call that the toggle
        // listener below makes.
        ruleGroupBinder = RuleGroupBinder(viewBinding.baaRuleCardContent, viewBinding.root.context, { presenter?.onViewIndexChanged(it) })
        val newChart = AlarmBarChart(viewBinding.root.context)
        // The chart is made in code and fills the wrapper in both directions.
        viewBinding.barChartWrapper.addView(newChart, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        barChart = newChart
        // The chart's callbacks all go to the presenter: a selected bar to selectCard, an empty
        // selection to loadCards, and an axis change to setVisibleRange. The time pattern is read
        // once, here, from getRuleTitle and is empty when there is no presenter or no title.
        chart = BarChartConfigurator(
            viewBinding.root.context,
            newChart,
            onBarSelected = { presenter?.selectCard(it) },
            onNothingSelected = { presenter?.loadCards() },
            onXAxisUpdated = { presenter?.setVisibleRange(it) },
            timeFormatPattern = presenter?.getRuleTitle().orEmpty(),
        )
        viewBinding.cardToggle.isSingleSelection = true
        viewBinding.cardToggle.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                presenter?.onViewIndexChanged(if (checkedId == viewBinding.toggleButtonFirst.id) 0 else 1)
            }
        }
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so every later view call finds null and does nothing.
        binding = null
        ruleGroupBinder = null
        chart = null
        barChart = null
    }

    override fun getRefreshLayout(): SwipeRefreshLayout? = binding?.refreshLayout

    override fun isSwipeRefreshEnabled(): Boolean = true

    override fun showError() {
        showMessageResource(StringResources.error_loading_dashboard_card)
    }

    /** Dismisses the error message that showError left. */
    override fun hideError() {
        // Calls the base class's hideProgress, not the override below, so the progress indicator
        // and finishRefresh in this class are left untouched.
        super.hideProgress()
    }

    override fun showRetry() {
        // The overlay's button shows the retry text, and its click still calls refreshCards, as
        // set in onCreateView.
        showOverlay(StringResources.error_loading_dashboard_card, ErrorIds.retry)
    }

    override fun showLoadingIndicator() {
        // Opens EmberWebViewFragment for the analytics screen id, titled with this page's title
        // string; the local progress indicator is not shown.
        openFragment(
            EmberWebViewFragment.newInstance(ScreenId.VIDEO_BUSINESS_ACTIVITY_ANALYTICS, StringResources.business_activity_analytics),
            true
        )
    }

    override fun showProgress() {
        binding?.loadingProgressIndicator?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding?.loadingProgressIndicator?.visibility = View.GONE
        // Besides hiding the indicator, ends the swipe refresh.
        finishRefresh()
    }

    /** The dashboard response has no overlay: the rule data shows. */
    override fun refresh() {
        // Hides the overlay group, and with it the message and its button.
        binding?.overlayGroup?.visibility = View.GONE
    }

    override fun hideContent() {
        // INVISIBLE keeps the gauges' space in the layout, and showRuleDetail makes the container
        // visible again.
        binding?.circleGraphContainer?.visibility = View.INVISIBLE
    }

    override fun showRuleSelector(ruleSelectorItems: Array<BaaRuleSpinnerItem>, selectedIdentifier: BaaCardGroupIdentifier?) {
        val selector = binding?.ruleSelector ?: return
        this.ruleSelectorItems = ruleSelectorItems
        // Picks the first item whose identifier matches, else the last item, else null for an
        // empty array. For example, three items with no match give 2, and no items give null, so
        // no selection is set.
        val selectedIndex = ruleSelectorItems.indexOfFirst { it.identifier == selectedIdentifier }.takeIf { it >= 0 }
            ?: ruleSelectorItems.lastIndex.takeIf { it >= 0 }
        // The listener is removed while the adapter and selection are replaced and is set again at
        // the end. ruleSelectorItems is stored first, so the new listener reads positions against
        // the new array.
        selector.onItemSelectedListener = null
        selector.adapter = BaaRuleSpinnerAdapter(selector.context, ruleSelectorItems, selectedIndex)
        selectedIndex?.let { selector.setSelection(it, false) }
        selector.visibility = View.VISIBLE
        selector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (selector.adapter as? BaaRuleSpinnerAdapter)?.setSelectedIndex(position)
                this@GarvoDorFragment.ruleSelectorItems.getOrNull(position)?.let { presenter?.onRuleSelected(it.identifier) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    override fun hideRuleSelector() {
        binding?.ruleSelector?.visibility = View.GONE
    }

    override fun showRuleDetail(ruleData: CardGroup, viewIndex: Int) {
        binding?.circleGraphContainer?.visibility = View.VISIBLE
        // viewIndex picks which of the group's views the binder renders.
        ruleGroupBinder?.render(ruleData, viewIndex)
    }

    /** A card pair: the toggle between its two views shows, with their labels. */
    override fun showCardPair(presentable: CardGroup.CardPair, index: Int) {
        val viewBinding = binding ?: return
        viewBinding.toggleButtonFirst.text = presentable.firstRuleActionText
        viewBinding.toggleButtonSecond.text = presentable.secondRuleActionText
        viewBinding.cardToggle.visibility = View.VISIBLE
        checkToggle(index)
    }

    /** The other view of the shown card pair. */
    override fun showRuleItem(ruleData: CardGroup.CardPair, viewIndex: Int) {
        // Switches the binder's view, then keeps the toggle in step with it.
        ruleGroupBinder?.switchView(ruleData, viewIndex)
        checkToggle(viewIndex)
    }

    private fun checkToggle(index: Int) {
        val viewBinding = binding ?: return
        // Index 0 picks the first button, and any other index picks the second.
        val buttonId = if (index == 0) viewBinding.toggleButtonFirst.id else viewBinding.toggleButtonSecond.id
        // check is called only when a different button must be checked, so asking for the index
        // already checked does nothing here.
        if (viewBinding.cardToggle.checkedButtonId != buttonId) {
            viewBinding.cardToggle.check(buttonId)
        }
    }

    /** A single card: no toggle. */
    override fun showEmptyState() {
        // Hides the card toggle only and leaves the overlay as it is.
        binding?.cardToggle?.visibility = View.GONE
    }

    override fun hideEmptyState() {
        // Hides the overlay group, the same as refresh.
        binding?.overlayGroup?.visibility = View.GONE
    }

    override fun showDateInterval(dateInterval: String) {
        binding?.barChartInterval?.text = dateInterval
    }

    override fun setAccentColor(color: Int) {
        chart?.setAccentColor(color)
        // The chart is redrawn after its colors change, as in setChartColors.
        barChart?.invalidate()
    }

    override fun setChartColors(color: Int, dataSetSize: Int) {
        chart?.setStackedColors(color, dataSetSize)
        barChart?.invalidate()
    }

    override fun clearChart() {
        barChart?.clear()
    }

    override fun showChart() {
        binding?.barChartContainer?.visibility = View.VISIBLE
    }

    override fun hideChart() {
        binding?.barChartContainer?.visibility = View.GONE
    }

    /** Binds the graph of the shown view; the newest bar is then selected. */
    override fun showBarChart(barChartData: BarGraph?, displayOptions: BarGraphVisibility?) {
        // The container shows even when there is nothing to draw: null data or null options clear
        // the chart and return.
        binding?.barChartContainer?.visibility = View.VISIBLE
        if (barChartData == null || displayOptions == null) {
            barChart?.clear()
            return
        }
        // Only these two graph types set the title and bind data. Any other BarGraph type leaves
        // both as they were but can still reach loadCards below.
        when (barChartData) {
            is ComparisonBarGraph -> {
                binding?.barChartTitle?.text = barChartData.title
                chart?.bindBarChartData(barChartData, displayOptions)
            }
            is ThresholdBarGraph -> {
                binding?.barChartTitle?.text = barChartData.title
                chart?.bindStackedChartData(barChartData, displayOptions)
            }
        }
        // For example, a graph with seven points calls loadCards, while one with none leaves the
        // selection alone.
        if (barChartData.dataPoints.isNotEmpty()) {
            presenter?.loadCards()
        }
    }

    /** Overlay over sample data: the site has no analytics devices. */
    override fun showBarChartDetail(ruleSelectorItems: Array<BaaRuleSpinnerItem>, ruleData: CardGroup, chartData: BarGraph, displayOptions: BarGraphVisibility) {
        showSampleData(ruleSelectorItems, ruleData, chartData, displayOptions)
        // The same message as showCircleChart, with no button.
        showOverlay(StringResources.account_supports_business_activity_analytics_and_contact_admin, null)
    }

    /** Overlay over sample data: the login may not see the analytics. */
    override fun showCircleChart(ruleSelectorItems: Array<BaaRuleSpinnerItem>, ruleData: CardGroup, chartData: BarGraph, displayOptions: BarGraphVisibility) {
        showSampleData(ruleSelectorItems, ruleData, chartData, displayOptions)
        showOverlay(StringResources.account_supports_business_activity_analytics_and_contact_admin, null)
    }

    /** Overlay over sample data: no rules yet, with the button that opens the rules page. */
    override fun showRuleChart(ruleSelectorItems: Array<BaaRuleSpinnerItem>, ruleData: CardGroup, chartData: BarGraph, displayOptions: BarGraphVisibility) {
        showSampleData(ruleSelectorItems, ruleData, chartData, displayOptions)
        // The only overlay here that has a button; its click calls refreshCards, as every overlay
        // button does.
        showOverlay(StringResources.your_account_supports_business_activity_analytics, StringResources.create_rules)
    }

    private fun showSampleData(items: Array<BaaRuleSpinnerItem>, ruleData: CardGroup, chartData: BarGraph, displayOptions: BarGraphVisibility) {
        // Hides progress first, then shows the selector on the sample group, that group's first
        // view, and its chart.
        hideProgress()
        showRuleSelector(items, ruleData.identifier)
        showRuleDetail(ruleData, 0)
        showBarChart(chartData, displayOptions)
    }

    private fun showOverlay(messageId: Int, buttonTextId: Int?) {
        val viewBinding = binding ?: return
        viewBinding.overlayGroup.visibility = View.VISIBLE
        viewBinding.baaSupportNotSetUp.setText(messageId)
        // A null button text hides the button, so the overlay shows only its message.
        if (buttonTextId == null) {
            viewBinding.baaSupportNotSetUpButton.visibility = View.GONE
        } else {
            viewBinding.baaSupportNotSetUpButton.visibility = View.VISIBLE
            viewBinding.baaSupportNotSetUpButton.text = getString(buttonTextId)
        }
    }

    /** The selected bar of a threshold graph: its value and interval. */
    override fun showItem(presentable: ThresholdBarGraph, index: Int) {
        val viewBinding = binding ?: return
        // An index outside the data points shows nothing and leaves the highlight as it was.
        val point = presentable.dataPoints.getOrNull(index) ?: return
        viewBinding.selectedValue.text = point.displayData
        viewBinding.selectedValue.contentDescription = point.dataContentDescription
        viewBinding.selectedInterval.text = point.timeInterval.orEmpty()
        viewBinding.selectedInterval.contentDescription = point.timeIntervalContentDescription
        // Threshold bars have no historical value, so both historical fields are hidden.
        viewBinding.historicalAverageText.visibility = View.GONE
        viewBinding.selectedHistoricalAverage.visibility = View.GONE
        // The stacked highlight also needs the number of bars.
        chart?.highlightStackedBar(presentable.accentColor, index, presentable.dataPoints.size)
    }

    /** The selected bar of a comparison graph: its value, interval and the historical value. */
    override fun showPresentable(presentable: ComparisonBarGraph, index: Int) {
        val viewBinding = binding ?: return
        val point = presentable.dataPoints.getOrNull(index) ?: return
        // A null value, or a null historical value below, shows as empty text.
        viewBinding.selectedValue.text = point.data?.toString().orEmpty()
        viewBinding.selectedInterval.text = point.timeInterval.orEmpty()
        viewBinding.selectedInterval.contentDescription = point.timeIntervalContentDescription
        viewBinding.historicalAverageText.visibility = View.VISIBLE
        viewBinding.historicalAverageText.text = point.historicalDataTitle
        viewBinding.selectedHistoricalAverage.visibility = View.VISIBLE
        viewBinding.selectedHistoricalAverage.text = point.historicalData?.toString().orEmpty()
        chart?.highlightBar(presentable.accentColor, index)
    }

    companion object {
        /**
         * Argument keys shared by newInstance and createPresenter.
         */
        private const val EXTRA_RULE_IDENTIFIER = "selectedRuleIdentifier"
        private const val EXTRA_VIEW_INDEX = "selectedRuleIndex"

        fun newInstance(selectedIdentifier: BaaCardGroupIdentifier?, selectedIndex: Int): GarvoDorFragment =
            GarvoDorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_RULE_IDENTIFIER, selectedIdentifier)
                    putInt(EXTRA_VIEW_INDEX, selectedIndex)
                }
            }
    }
}
