/*
 * Fills a solar production bar chart layout. It switches from the no-data group to the chart
 * group, feeds bar entries into the chart, and sets the axis labels and glyphs from a
 * SolarProductionGraphModel. On the first call the chart has no data, so initBarData builds a
 * labeled BarDataSet. Later calls find that set by the same label and swap its entries in place,
 * keeping its styling.
 */
package com.lorvirio.alarmmobile.android.feature.solar.chart

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.SolarChartLayoutBinding
import com.lorvirio.alarmmobile.android.feature.solar.ui.model.SolarProductionGraphModel
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.android.view.chart.GradientColorAdapter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

class SolarChartInitializer {
    fun showProductionChart(
        solarChartLayoutBinding: SolarChartLayoutBinding,
        productionChartModel: SolarProductionGraphModel,
        dataPoints: ArrayList<BarEntry>,
        brickColor: Int,
    ) {
        // isInvisible keeps the no-data views' space in the layout, unlike GONE.
        solarChartLayoutBinding.noDataGroup.isInvisible = true
        solarChartLayoutBinding.chartGroup.isVisible = true

        // A chart without data gives null here, which counts as zero sets and takes the build
        // path; brickColor only takes effect on that path.
        if ((solarChartLayoutBinding.productionChart.data?.dataSetCount ?: 0) > 0) {
            val set1 = solarChartLayoutBinding.productionChart.data.getDataSetByLabel(SOLAR_DATASET_LABEL, true) as BarDataSet
            set1.values = dataPoints
            // The first notification recomputes the data's bounds after the entries change; the
            // second lets the chart recompute its axes from them before redrawing.
            solarChartLayoutBinding.productionChart.data.notifyDataChanged()
            solarChartLayoutBinding.productionChart.notifyDataSetChanged()
        } else {
            initBarData(
                productionChart = solarChartLayoutBinding.productionChart,
                values = dataPoints,
                brickColor = brickColor
            )
        }

        // Each of the six labels is hidden when its text is blank, so a model can leave any
        // position empty.
        solarChartLayoutBinding.startPrimaryLabel.setTextOrHideIfEmpty(productionChartModel.xStartTopLabel)
        solarChartLayoutBinding.startSecondaryLabel.setTextOrHideIfEmpty(productionChartModel.xStartBottomLabel)
        solarChartLayoutBinding.midPrimaryLabel.setTextOrHideIfEmpty(productionChartModel.xMidTopLabel)
        solarChartLayoutBinding.midSecondaryLabel.setTextOrHideIfEmpty(productionChartModel.xMidBottomLabel)
        solarChartLayoutBinding.endPrimaryLabel.setTextOrHideIfEmpty(productionChartModel.xEndTopLabel)
        solarChartLayoutBinding.endSecondaryLabel.setTextOrHideIfEmpty(productionChartModel.xEndBottomLabel)

        // A null glyph leaves the view's current visibility unchanged rather than hiding it.
        productionChartModel.xStartGlyph?.let { startGlyphResource ->
            solarChartLayoutBinding.startLabelGlyph.setImageResource(startGlyphResource)
            solarChartLayoutBinding.startLabelGlyph.isVisible = true
        }

        productionChartModel.xEndGlyph?.let { endGlyphResource ->
            solarChartLayoutBinding.endLabelGlyph.setImageResource(endGlyphResource)
            solarChartLayoutBinding.endLabelGlyph.isVisible = true
        }
    }

    private fun AlarmTextView.setTextOrHideIfEmpty(
        text: String,
    ) {
        this.text = text
        // Whitespace-only text also hides the view.
        isVisible = text.isNotBlank()
    }

    fun initBarData(
        productionChart: BarChart,
        values: List<BarEntry>,
        brickColor: Int,
    ) {
        val barDataSet = BarDataSet(values, SOLAR_DATASET_LABEL).apply {
            setDrawValues(false)
            isHighlightEnabled = false
            // The border is 2F only for brickColor 2 or 4; e.g. brickColor 3 gives 1F.
            barBorderWidth = if (
                brickColor == 2 || brickColor == 4
            ) 2F else 1F
            GradientColorAdapter(productionChart.context, R.color.solar_graph_bar_color).adapt().also { gradient ->
                setGradientColor(gradient.startColor, gradient.endColor)
            }
        }

        // Assigning new BarData replaces whatever the chart held, and the set carries
        // SOLAR_DATASET_LABEL so showProductionChart can find it later.
        val data = BarData()
        data.addDataSet(barDataSet)
        productionChart.data = data
    }

    companion object {
        private const val SOLAR_DATASET_LABEL = "ProductionData"
    }
}
