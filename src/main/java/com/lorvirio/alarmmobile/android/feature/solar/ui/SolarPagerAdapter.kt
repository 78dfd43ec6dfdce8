/*
 * Builds and refreshes the pages of a ViewPager of solar data: a "today" page with weather and
 * current production, and past-day pages with a production bar chart, both ending in shared totals
 * and savings sections. instantiateItem inflates one view binding per page and records it in
 * bindingsMap by page type, and destroyItem drops it again. refreshPages, clearRefreshing and
 * getPageAt reach the live pages only through those recorded bindings, so they affect only pages
 * the pager currently holds. destroyItem treats each page root as a SwipeRefreshLayout.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.common.chart.AlarmBarChartInitializer
import com.lorvirio.alarmmobile.android.databinding.SolarPastDayPageBinding
import com.lorvirio.alarmmobile.android.databinding.SolarSavingsLayoutBinding
import com.lorvirio.alarmmobile.android.databinding.SolarTodayPageBinding
import com.lorvirio.alarmmobile.android.databinding.SolarTotalLayoutBinding
import com.lorvirio.alarmmobile.android.feature.solar.chart.SolarChartInitializer
import com.lorvirio.alarmmobile.android.feature.solar.ui.model.SolarPageModel
import com.lorvirio.alarmmobile.android.feature.solar.ui.model.SolarProductionGraphModel
import com.lorvirio.alarmmobile.android.feature.solar.ui.model.SolarProductionGraphPoint
import com.lorvirio.alarmmobile.android.feature.solar.ui.views.TwoValueView
import com.github.mikephil.charting.data.BarEntry

class SolarPagerAdapter(
    private val context: Context,
    private var pages: List<SolarPageModel>
) : PagerAdapter() {

    /**
     * Keyed by pageType, not position, so pages sharing a type share one slot and the one
     * instantiated last wins; it holds entries only for pages that are currently instantiated.
     */
    private val bindingsMap: MutableMap<Int, ViewBinding> = mutableMapOf()

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(pages[position].pageTitleRes)
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the binding root itself as the page key, so a view matches its
        // object only by equality with that same view.
        return view == obj
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val page = pages[position]
        // Page type 1 is the "today" page; every other type is a past-day page
        val binding = when (page.pageType) {
            1 -> initTodayPage(page)
            else -> initPastDayPage(page)
        }
        collection.addView(binding.root)
        // Recording the binding lets refreshPages, clearRefreshing and getPageAt find this page's
        // views later without re-inflating.
        bindingsMap[page.pageType] = binding
        return binding.root
    }

    private fun initPastDayPage(page: SolarPageModel): SolarPastDayPageBinding {
        val binding: SolarPastDayPageBinding = SolarPastDayPageBinding.inflate(LayoutInflater.from(context))
        val barChartInitializer = AlarmBarChartInitializer()
        val productionChart = binding.chartContainer.productionChart
        barChartInitializer.initialize(productionChart)
        // The chart starts with empty bar data, and updateProductionGraphViews then either fills
        // it through showChartLayout or switches to the no-data layout.
        SolarChartInitializer().initBarData(productionChart, listOf(), page.pageType)

        updateProductionGraphViews(page, binding)

        updateCommonViews(page, binding.solarTotalLayout, binding.solarSavingsLayout)
        return binding
    }

    private fun updateProductionGraphViews(page: SolarPageModel, binding: SolarPastDayPageBinding) {
        val productionGraphModel = page.productionGraphModel

        // A null graph model, a null point list and an empty list all lead to the no-data layout.
        if (productionGraphModel?.graphPoints?.isNotEmpty() == true) {

            val graphEntries = arrayListOf<BarEntry>()

            // Each bar's x is the point's index and its y is the point's result; for example,
            // results 3 and 5 become bars (0, 3) and (1, 5). The cast requires every graph point
            // to be a SolarProductionGraphPoint.
            productionGraphModel.graphPoints.forEachIndexed { index, item ->
                graphEntries.add(BarEntry(index.toFloat(), (item as SolarProductionGraphPoint).result.toFloat()))
            }

            showChartLayout(binding, page, productionGraphModel, graphEntries)
        } else {
            showNoDataLayout(binding)
        }
    }

    private fun showChartLayout(
        binding: SolarPastDayPageBinding,
        page: SolarPageModel,
        productionGraphModel: SolarProductionGraphModel,
        graphEntries: ArrayList<BarEntry>
    ) {
        binding.yAxisLabel.apply {
            isVisible = true
            // The template is filled with the graph's y label first and the page's energy unit
            // second.
            text = String.format(context.getString(R.string.solar_y_axis_label_template), productionGraphModel.yLabel, page.unitConfig.energyUnit)
        }

        binding.graphDivider.isVisible = true
        SolarChartInitializer().showProductionChart(
            binding.chartContainer,
            productionGraphModel,
            graphEntries,
            page.pageType
        )
    }

    /**
     * Hides the label and divider, and makes the chart group invisible rather than gone, so it
     * keeps its layout space while the no-data group shows.
     */
    private fun showNoDataLayout(binding: SolarPastDayPageBinding) {
        binding.yAxisLabel.isVisible = false
        binding.graphDivider.isVisible = false
        binding.chartContainer.noDataGroup.isVisible = true
        binding.chartContainer.chartGroup.isInvisible = true
    }

    private fun initTodayPage(page: SolarPageModel): SolarTodayPageBinding {
        val binding: SolarTodayPageBinding = SolarTodayPageBinding.inflate(LayoutInflater.from(context))

        updateWeatherViews(page, binding)
        updateCurrentDataViews(page, binding)

        updateCommonViews(page, binding.solarTotalLayout, binding.solarSavingsLayout)

        return binding
    }

    private fun updateCurrentDataViews(page: SolarPageModel, binding: SolarTodayPageBinding) {
        val currentDataModel = page.currentDataModel
        binding.currentTwoValueView.apply {
            // The current section shows a single value, so its second section is hidden on every
            // bind.
            setSecondSectionVisible(false)
            if (currentDataModel != null) {
                setFirstValue(currentDataModel.currentProductionValue)
                setFirstUnit(page.unitConfig.powerUnit)
            } else {
                // Without current data only dashes are set and the unit is left untouched, so on a
                // refresh the earlier unit stays on screen.
                setFirstValue(R.string.solar_dashes)
            }
        }
    }

    private fun updateWeatherViews(page: SolarPageModel, binding: SolarTodayPageBinding) {
        val weatherModel = page.weatherModel
        // With no weather model none of the weather views are touched, so they keep the layout
        // defaults or the values from an earlier bind.
        if (weatherModel != null) {
            binding.sunriseSunsetView.update(weatherModel.percentageOfDay, weatherModel.isDayTime)
            binding.weatherImage.setImageResource(weatherModel.weatherImageId)
            binding.weatherCondition.setText(weatherModel.weatherForecastText)
            binding.currentTimeOfDayText.text =
                String.format(context.getString(R.string.solar_current_time_template), weatherModel.currentTimeText)

            // The null check above already holds here, since weatherModel was read from the same
            // page.
            binding.solarWeatherIcon.setImageResource(page.weatherModel!!.todayWeatherIcon)
        }
    }

    private fun updateCommonViews(page: SolarPageModel, binding: SolarTotalLayoutBinding, savingsBinding: SolarSavingsLayoutBinding) {
        val twoValueView: TwoValueView = binding.totalTwoValueView
        val totalDataModel = page.totalDataModel

        if (totalDataModel != null) {
            twoValueView.apply {
                // Production and consumption totals share the page's energy unit.
                setFirstValue(totalDataModel.totalProductionValue)
                setSecondValue(totalDataModel.totalConsumptionValue)

                val energyUnit = page.unitConfig.energyUnit

                setFirstUnit(energyUnit)
                setSecondUnit(energyUnit)
            }
        } else {
            twoValueView.apply {
                setFirstValue(R.string.solar_dashes)
                setSecondValue(R.string.solar_dashes)
            }
        }

        // Consumption visibility is applied whether or not totals exist, so dashes can also be
        // hidden by it.
        twoValueView.setSecondSectionVisible(page.showConsumption)

        val savingsTwoValueView: TwoValueView = savingsBinding.savingsTwoValueView
        val savingsDataModel = page.savingsDataModel
        if (savingsDataModel != null) {
            savingsTwoValueView.apply {
                setFirstValue(savingsDataModel.treesSavedValue)
                setSecondValue(savingsDataModel.gallonsSavedValue)

                // The second description's template is filled with the page's volume unit.
                setSecondDescription(String.format(context.getString(R.string.fuel_saved_template), page.unitConfig.volumeUnit))
            }
        } else {
            savingsTwoValueView.apply {
                setFirstValue(R.string.solar_dashes)
                setSecondValue(R.string.solar_dashes)
            }
        }
    }

    /**
     * Stops the refresh indicator on every page that currently has a recorded binding; pages not
     * instantiated are skipped.
     */
    fun clearRefreshing() {
        bindingsMap.values.forEach {
            when (it) {
                is SolarTodayPageBinding -> it.swipeRefreshLayout.isRefreshing = false
                is SolarPastDayPageBinding -> it.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    fun getPageAt(position: Int): SwipeRefreshLayout? {
        // The binding is found through the pageType of the page at this position, and null comes
        // back when that page is not instantiated.
        return when (val binding = bindingsMap[pages[position].pageType]) {
            is SolarTodayPageBinding -> binding.swipeRefreshLayout
            is SolarPastDayPageBinding -> binding.swipeRefreshLayout
            else -> null
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val layout = obj as SwipeRefreshLayout
        // Dropping the binding here keeps refreshPages and clearRefreshing from touching the views
        // of a destroyed page.
        bindingsMap.remove(pages[position].pageType)
        container.removeView(layout)
    }

    override fun getItemPosition(obj: Any): Int {
        // Every page is reported as changed, so notifyDataSetChanged makes the pager destroy and
        // re-create all pages.
        return POSITION_NONE
    }

    /**
     * Replaces the page list first, so later instantiation, titles and count use the new data,
     * then rebinds in place each page that has a recorded binding.
     */
    fun refreshPages(pages: List<SolarPageModel>) {
        this.pages = pages

        for (page in pages) {
            // Pages without a recorded binding are skipped and are built from the new list when
            // next instantiated.
            when (val binding = bindingsMap[page.pageType]) {
                is SolarTodayPageBinding -> {
                    updateWeatherViews(page, binding)
                    updateCurrentDataViews(page, binding)

                    updateCommonViews(page, binding.solarTotalLayout, binding.solarSavingsLayout)
                }
                is SolarPastDayPageBinding -> {
                    updateProductionGraphViews(page, binding)

                    updateCommonViews(page, binding.solarTotalLayout, binding.solarSavingsLayout)
                }
            }
        }
    }
}
