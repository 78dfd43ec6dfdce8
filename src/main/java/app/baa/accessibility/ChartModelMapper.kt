/*
 * Converts an analytics data response into one bar graph per bar-graph coupling collection. Each
 * collection is paired by index with the card at the same position in circleGraphCoupling.cards,
 * which supplies its title, color and chart type. A collection without a threshold becomes a
 * comparison graph of current against historical data. A collection with a threshold becomes a
 * threshold graph whose bars turn red at or above a line value. Timestamps are parsed to epoch
 * milliseconds through one shared UTC formatter, and labels, colors and spoken descriptions come
 * from injector functions.
 */
package app.baa.accessibility

import app.dashboard3.AnalyticsModule
import app.overlay2.AnalyticsMetric
import app.res.ColorRes
import app.resources2.StringResources
import app.util2.DateTimeUtils
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDataResponse
import app.chart.BarGraph
import app.chart.ComparisonBarGraphCouplingsPresentable as ComparisonBarGraph
import app.chart.ComparisonBarChartDataPointPresentable as ComparisonDataPoint
import app.chart.ThresholdBarGraphCouplingsPresentable as ThresholdBarGraph
import app.chart.ThresholdBarChartDataPointPresentable as ThresholdDataPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class ChartModelMapper (
    private val injector: AnalyticsModule,
) : Transformer<BaaDataResponse, List<BarGraph>> {

    companion object

    // Convert timestamp to timeMillis
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply { timeZone = DateTimeUtils.UTC }

    /**
     * Only an explicit true selects the first-week label; false and null both fall back to the
     * historical-average label.
     */
    private fun getComparisonLabel(onlyFirstWeek: Boolean?): String {
        return if (onlyFirstWeek == true) injector.contextStore.getString(StringResources.baa_bar_chart_comparison_first_week)
        else injector.contextStore.getString(StringResources.baa_bar_chart_comparison_historical_average)
    }

    /**
     * Returns epoch milliseconds, or 0 when the text does not match the pattern or parse yields
     * null, so a bad timestamp becomes 0 rather than an exception.
     */
    private fun parseTimestamp(timeFrameStart: String): Long {
        return try {
            val date = dateFormat.parse(timeFrameStart)
            date?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    /**
     * Indexes circleGraphCoupling.cards by the collection's position, so that list must hold at
     * least as many cards as there are collections or List.get throws.
     */
    override fun invoke(inputModel: BaaDataResponse): List<BarGraph> {
        // Create ui card format
        return inputModel.barGraphCouplingCollection.mapIndexed { index, barGraphCouplingCollection ->
            val title = inputModel.circleGraphCoupling.cards.get(index)
            val threshold = barGraphCouplingCollection.threshold

            if (threshold == null) {
                val comparisonDataPoints = barGraphCouplingCollection.couplings.map { barGraph ->
                    ComparisonDataPoint(
                        timeFrameStart = parseTimestamp(barGraph.timeFrameStart),
                        data = barGraph.data,
                        historicalData = barGraph.historicalData,
                        historicalDataTitle = getComparisonLabel(barGraph.onlyFirstWeek?.isFirstWeek),
                        timeInterval = injector.cardReporter(parseTimestamp(barGraph.timeFrameStart)),
                        timeIntervalContentDescription = injector.actionController(parseTimestamp(barGraph.timeFrameStart))
                    )
                }

                ComparisonBarGraph(
                    dataPoints = comparisonDataPoints,
                    accentColor = injector.cardCache(inputModel.circleGraphCoupling.cards.get(index).chartType),
                    title = injector.cardRenderer(title.chartType),
                    roundUpToValue = 5,
                    chartContentDescription = injector.cardClickHandler(barGraphCouplingCollection to inputModel.circleGraphCoupling.cards.get(index))
                )
            } else {
                val isQueueWaitTime = title.chartType == AnalyticsMetric.QUEUE_WAIT_TIME.value
                // Queue wait time uses 60 as roundUpToValue and every other metric uses 5; the
                // same flag also switches the bar text and spoken text to injector formatters
                // below.
                val graphEntryDisplayCount = if (isQueueWaitTime) 60 else 5
                val color = injector.cardCache(title.chartType)
                val thresholds = title.thresholds?.let { injector.cardDataProvider(it) }
                // Bars are coloured against the card's first threshold, as its spoken description
                // compares; without card thresholds, against the collection's threshold.
                val thresholdLineValue = thresholds?.first() ?: threshold
                // With a line value of 10, bars of 10 or 12 get adc_accent_red and a bar of 9
                // keeps the card's accent color.
                val barEntries = barGraphCouplingCollection.couplings.map { barGraph ->
                    ThresholdDataPoint(
                        timeFrameStart = parseTimestamp(barGraph.timeFrameStart),
                        data = barGraph.data,
                        displayData = if (isQueueWaitTime) {
                            injector.cardStateStore(barGraph.data)
                        } else {
                            barGraph.data.toString()
                        },
                        timeInterval = injector.cardReporter(parseTimestamp(barGraph.timeFrameStart)),
                        color = if (barGraph.data >= thresholdLineValue) ColorRes.adc_accent_red else color,
                        dataContentDescription = if (isQueueWaitTime) {
                            injector.cardSubmitter(barGraph.data)
                        } else {
                            barGraph.data.toString()
                        },
                        timeIntervalContentDescription = injector.actionController(parseTimestamp(barGraph.timeFrameStart))
                    )
                }

                // The threshold handed to the graph is always the collection's value, even when
                // bars were coloured against the card's first threshold. For queue wait time the
                // threshold label is the first entry from injector.cardLayoutProvider, or an empty
                // string when that returns null or nothing; other metrics print the plain number.
                ThresholdBarGraph(
                    threshold = threshold,
                    dataPoints = barEntries,
                    accentColor = color,
                    title = injector.cardRenderer(title.chartType),
                    thresholdValueFormatter = if (isQueueWaitTime) {
                        { i -> injector.cardLayoutProvider(i.toString())?.firstOrNull() ?: "" }
                    } else {
                        { i -> i.toString() }
                    },
                    roundUpToValue = graphEntryDisplayCount,
                    chartContentDescription = injector.cardClickHandler(barGraphCouplingCollection to inputModel.circleGraphCoupling.cards.get(index))
                )
            }
        }
    }
}
