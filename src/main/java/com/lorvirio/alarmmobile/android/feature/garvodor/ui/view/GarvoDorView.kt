package com.lorvirio.alarmmobile.android.feature.garvodor.ui.view

import app.capability.MvpView
import app.chart.BarGraph
import app.chart.BarGraphVisibility
import app.chart.CardGroup
import app.chart.ComparisonBarGraphCouplingsPresentable as ComparisonBarGraph
import app.chart.BaaRuleSpinnerItem
import app.chart.ThresholdBarGraphCouplingsPresentable as ThresholdBarGraph
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.presenter.GarvoDorPresenter

/**
 * Display contract the presenter drives. Each member tells the screen to show, hide or refresh one
 * part, such as the chart, the rule selector, the empty state, the progress indicator or the
 * error.
 */
interface GarvoDorView : MvpView<GarvoDorPresenter> {

    fun showMessage(message: Int)
    fun showError()
    fun showRuleItem(ruleData: CardGroup.CardPair, viewIndex: Int)
    fun showCardPair(presentable: CardGroup.CardPair, index: Int)
    fun showRuleDetail(ruleData: CardGroup, viewIndex: Int)
    fun showDateInterval(dateInterval: String)
    /**
     * selectedIdentifier marks which group the selector starts on among ruleSelectorItems (null: none selected yet).
     */
    fun showRuleSelector(ruleSelectorItems: Array<BaaRuleSpinnerItem>, selectedIdentifier: BaaCardGroupIdentifier?)
    fun showRetry()
    /** Opens the rules page, where rules are created (the overlay's button, as on the card). */
    fun showLoadingIndicator()
    fun hideContent()
    fun hideRuleSelector()
    fun hideError()
    fun refresh()
    fun setAccentColor(color: Int)
    fun clearChart()
    fun showChart()
    /**
     * barChartData (no graph at the view index) and displayOptions may be null only here. The detail, circle and rule chart calls all require a
     * BarGraphVisibility.
     */
    fun showBarChart(barChartData: BarGraph?, displayOptions: BarGraphVisibility?)
    fun showBarChartDetail(ruleSelectorItems: Array<BaaRuleSpinnerItem>, ruleData: CardGroup, chartData: BarGraph, displayOptions: BarGraphVisibility)
    fun showCircleChart(ruleSelectorItems: Array<BaaRuleSpinnerItem>, ruleData: CardGroup, chartData: BarGraph, displayOptions: BarGraphVisibility)
    fun showEmptyState()
    fun hideEmptyState()
    fun showRuleChart(ruleSelectorItems: Array<BaaRuleSpinnerItem>, ruleData: CardGroup, chartData: BarGraph, displayOptions: BarGraphVisibility)
    fun hideChart()
    fun showProgress()
    fun hideProgress()
    fun setChartColors(color: Int, dataSetSize: Int)
    fun showItem(presentable: ThresholdBarGraph, index: Int)
    fun showPresentable(presentable: ComparisonBarGraph, index: Int)
}
