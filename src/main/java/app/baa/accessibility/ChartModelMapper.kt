package app.baa.accessibility

import app.dashboard3.AnalyticsModule
import app.overlay2.AnalyticsMetric
import app.res.ColorRes
import app.resources2.StringResources
import app.util2.DateTimeUtils
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDataResponse
import app.chart.BarGraph
import app.chart.ComparisonBarGraph
import app.chart.ComparisonDataPoint
import app.chart.ThresholdBarGraph
import app.chart.ThresholdDataPoint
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
     * Only an explicit true picks the first-week label; false and null both use the historical
     * average.
     */
    private fun getComparisonLabel(onlyFirstWeek: Boolean?): String {
        return if (onlyFirstWeek == true) injector.contextProvider.getString(StringResources.baa_bar_chart_comparison_first_week)
        else injector.contextProvider.getString(StringResources.baa_bar_chart_comparison_historical_average)
    }

    /**
     * Unparseable input maps to 0L, so such bars sit at the epoch instead of failing the whole
     * chart.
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
     * Card titles are looked up by the collection's index, so the card list must be at least as
     * long as the bar graph collections or get throws.
     */
    override fun invoke(inputModel: BaaDataResponse): List<BarGraph> {
        // Create ui card format
        return inputModel.getBarGraphCouplingCollections().mapIndexed { index, barGraphCouplingCollection ->
            val title = inputModel.circleGraphCoupling.getCards().get(index)
            val threshold = barGraphCouplingCollection.threshold

            // A null threshold selects the comparison chart, and any threshold selects the
            // threshold chart.
            if (threshold == null) {
                val comparisonDataPoints = barGraphCouplingCollection.couplings.map { barGraph ->
                    ComparisonDataPoint(
                        timeMillis = parseTimestamp(barGraph.timeFrameStart),
                        currentValue = barGraph.getData(),
                        comparisonValue = barGraph.historicalData,
                        comparisonLabel = getComparisonLabel(barGraph.onlyFirstWeek?.isFirstWeek),
                        label = injector.cardReporter(parseTimestamp(barGraph.timeFrameStart)),
                        timestamp = injector.actionController(parseTimestamp(barGraph.timeFrameStart))
                    )
                }

                ComparisonBarGraph(
                    data = comparisonDataPoints,
                    color = injector.cardCache(inputModel.circleGraphCoupling.getCards().get(index).chartType),
                    description = injector.cardRenderer.formatTitle(title.chartType),
                    graphEntryDisplayCount = 5,
                    uniqueDescription = injector.actionTextMapper(barGraphCouplingCollection to inputModel.circleGraphCoupling.getCards().get(index))
                )
            } else {
                val isQueueWaitTime = title.chartType == AnalyticsMetric.QUEUE_WAIT_TIME.value
                // Queue wait time charts show 60 entries at once, and every other chart shows 5.
                val graphEntryDisplayCount = if (isQueueWaitTime) 60 else 5
                val color = injector.cardCache(title.chartType)
                val thresholds = title.thresholds?.let { injector.cardDataProvider(it) }
                // Missing thresholds give 0, so every bar whose data is 0 or more turns red; an
                // empty thresholds list makes first() throw.
                val thresholdLineValue = thresholds?.first() ?: 0
                // Bar color compares against the card's first threshold, while the drawn line uses
                // the collection's threshold; the two can differ.
                val barEntries = barGraphCouplingCollection.couplings.map { barGraph ->
                    ThresholdDataPoint(
                        timeMillis = parseTimestamp(barGraph.timeFrameStart),
                        value = barGraph.getData(),
                        label = if (isQueueWaitTime) {
                            injector.cardStateStore.formatLabel(barGraph.getData())
                        } else {
                            barGraph.getData().toString()
                        },
                        speakableLabel = injector.cardReporter(parseTimestamp(barGraph.timeFrameStart)),
                        barColor = if (barGraph.getData() >= thresholdLineValue) ColorRes.adc_accent_red else color,
                        accessibilityText = if (isQueueWaitTime) {
                            injector.cardSubmitter.formatValue(barGraph.getData())
                        } else {
                            barGraph.getData().toString()
                        },
                        timestamp = injector.actionController(parseTimestamp(barGraph.timeFrameStart))
                    )
                }

                // For queue wait time the axis label is the first entry the layout provider
                // returns for the value, or empty when it returns null or nothing.
                ThresholdBarGraph(
                    thresholdLineValue = threshold,
                    data = barEntries,
                    color = color,
                    description = injector.cardRenderer.formatTitle(title.chartType),
                    graphValueAsLabel = if (isQueueWaitTime) {
                        { i -> injector.cardLayoutProvider(i.toString())?.firstOrNull() ?: "" }
                    } else {
                        { i -> i.toString() }
                    },
                    graphEntryDisplayCount = graphEntryDisplayCount,
                    uniqueDescription = injector.actionTextMapper(barGraphCouplingCollection to inputModel.circleGraphCoupling.getCards().get(index))
                )
            }
        }
    }
}
