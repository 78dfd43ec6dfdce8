/*
 * Renders a paged solar-energy screen in Compose: a tab row, a horizontal pager of per-model
 * pages, and a page indicator overlaid at the bottom. SolarScreen creates one PagerState and hands
 * it to the tab row and the pager, and reads its current page for the indicator, so all three stay
 * in step. Each page stacks sections built from one SolarPageModel. The total and savings sections
 * always appear, while weather, production and current data appear only when their model parts are
 * non-null. The production chart is a classic Android view hosted through AndroidView, built and
 * bound once in its factory and refreshed in its update block.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import app.chart2.ChartStyler
import com.lorvirio.alarmmobile.android.feature.solar.ui.views.SunriseSunsetView
import com.lorvirio.alarmmobile.android.view.chart.AlarmBarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import app.ui.component.ListItem
import app.ui.component.PageIndicator
import app.ui.component.PagingTabRow
import app.res.ColorRes
import app.res.DimenRes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import solarchart.ChartBinder
import app.solar3.SolarCurrentDataModel
import app.solar3.SolarPageModel
import app.solar3.SolarProductionGraphModel
import app.solar3.SolarWeatherModel
import app.resources2.ColorResources
import solarresources.DimenResources
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.commonui.theme.AlarmBrandingColors
import app.commonui.theme.AlarmFontWeights
import theme.AppTypography
import app.ui.asComposableString

/**
 * Base icon helper that tints the painter with a colour resolved from a colour resource id. The
 * null content description leaves the icon out of accessibility announcements.
 */
@Composable
private fun PaintedIcon(resId: Int, color: Int, modifier: Modifier = Modifier){
    Icon(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = modifier,
        tint = colorResource(color)
    )
}

/**
 * Icon at the chart's start or end edge, drawn in the secondary text colour at the
 * extra-extra-small glyph size.
 */
@Composable
private fun BarChartIcon(resId: Int){
    PaintedIcon(resId, ColorResources.solar_secondary_text_color, Modifier.size(dimensionResource(DimenRes.glyph_size_extra_extra_small)))
}

/**
 * Two stacked texts 2dp apart, the first a semibold caption and the second in the default style.
 * The position argument aligns both lines, so the start, middle and end labels hug their own side
 * of the row.
 */
@Composable
private fun BarChartLabel(
    textStart: String,
    textEnd: String,
    position: Alignment.Horizontal
){
    Column(verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment = position){
        Text(textStart, color = colorResource(ColorResources.solar_secondary_text_color), style = AppTypography.caption, fontWeight = AlarmFontWeights.semiBold)
        Text(textEnd, color = colorResource(ColorResources.solar_secondary_text_color))
    }
}

/**
 * Two-argument overload that fixes the size to the medium glyph. Kotlin prefers a candidate that
 * needs no default arguments, so every two-argument call resolves here rather than to the
 * three-parameter version.
 */
@Composable
private fun PaintedIcon(resId: Int, color: Int) {
    PaintedIcon(resId, color, Modifier.size(dimensionResource(DimenRes.glyph_size_medium)))
}

/**
 * Full-width divider placed above the weather, production, current and savings sections, and under
 * the chart's axis label.
 */
@Composable
private fun SolarDivider(){
    ListItem.divider(isInset = false)
}

/**
 * Wraps content in a padded column headed by the title resource in upper case. Callers pass a
 * string resource id, not text.
 */
@Composable
private fun SolarSection(title: Int, content: @Composable () -> Unit){
    Column(
        Modifier.padding(
            horizontal = dimensionResource(DimenResources.solar_medium_margin),
            vertical = dimensionResource(DimenRes.defaultMargin)
        ),
        Arrangement.Top,
        Alignment.Start
    ){
        Text(
            text = stringResource(title).uppercase(),
            modifier = Modifier.padding(bottom = dimensionResource(DimenRes.defaultMargin)),
            color = colorResource(ColorResources.solar_title_section_color),
            fontWeight = AlarmFontWeights.bold,
            style = AppTypography.body1,
        )

        content()
    }
}

/**
 * Placeholder with the same fixed height as the chart, so an empty production section keeps the
 * layout height it would have with data.
 */
@Composable
private fun NoBarChart(){
    Column(
        modifier = Modifier
            .height(dimensionResource(DimenResources.solar_chart_height))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(StringResources.solar_no_data_available),
            color = colorResource(ColorRes.text_primary),
            style = AppTypography.body1,
        )
        Text(
            text = stringResource(StringResources.solar_check_later),
            color = colorResource(ColorRes.text_secondary),
            style = AppTypography.caption,
        )
    }
}

/**
 * Shows the axis label, a divider, the bar chart and edge labels for one production graph. Each
 * point becomes a bar whose x is its list index and whose y is its result. For example, results 4,
 * 0 and 7 become entries (0,4), (1,0) and (2,7).
 */
@Composable
private fun SolarBarChart(graph: SolarProductionGraphModel, model: SolarPageModel) {
    // Recomputed on every recomposition, and captured by both the factory and update lambdas
    // below.
    val dataPoints = graph.points.mapIndexed { index, point ->
        BarEntry(index.toFloat(), point.result.toFloat())
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(StringResources.solar_y_axis_label_template, graph.yAxisLabel, model.unitConfig.energyUnit),
            modifier = Modifier.padding(top = 2.dp),
            color = colorResource(ColorRes.gray_80),
            fontWeight = AlarmFontWeights.semiBold,
            style = AppTypography.caption,
        )
        SolarDivider()
        Column(
            modifier = Modifier
                .height(dimensionResource(DimenResources.solar_chart_height)),
            verticalArrangement = Arrangement.Top,
        ) {
            AndroidView(
                factory = { ctx ->
                    AlarmBarChart(ctx).apply {
                        // Styling is applied before the first bind, so the bound data is drawn
                        // with the styled chart settings.
                        ChartStyler().style(this)
                        ChartBinder().bind(this, dataPoints, model.chartConfig)
                    }
                },
                modifier = Modifier.weight(1f).fillMaxSize(),
                update = { chart ->
                    // Reuse the existing data set when the chart already holds data
                    if (chart.data != null && chart.data.getDataSetCount() > 0) {
                        // Requires a data set labelled ProductionData, matched ignoring case, that
                        // is a BarDataSet. If none exists, or it has another type, the cast
                        // throws.
                        val set1 = chart.data.getDataSetByLabel("ProductionData", true) as BarDataSet
                        set1.setValues(dataPoints)
                        // The data object recomputes its bounds first. The chart then recalculates
                        // from that data, so the two calls must run in this order.
                        chart.data.notifyDataChanged()
                        chart.notifyDataSetChanged()
                    } else {
                        // Runs when the chart has no data or no data sets, and binds from scratch
                        // exactly as the factory does.
                        ChartBinder().bind(chart, dataPoints, model.chartConfig)
                    }
                }
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The edge icons are optional, and the label row between them takes the remaining
                // width.
                graph.startIcon?.let { BarChartIcon(it) }

                Row(
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ){
                    // The start and end labels pass through asComposableString, while the middle
                    // label and all descriptions are used as they are.
                    BarChartLabel(graph.startLabel.asComposableString(), graph.startDescription, Alignment.Start)
                    BarChartLabel(graph.middleLabel, graph.middleDescription, Alignment.CenterHorizontally)
                    BarChartLabel(graph.endLabel.asComposableString(), graph.endDescription, Alignment.End)
                }
                graph.endIcon?.let { BarChartIcon(it) }
            }
        }
    }
}

/**
 * One pull-refresh state and one scroll state are remembered outside the pager, so every page
 * shares them. Each page is a box in which the refresh indicator, declared after the column, draws
 * over the content at top centre.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SolarPages(
    pageModels: ImmutableList<SolarPageModel>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    state: PagerState,
) {
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)
    val scrollState = rememberScrollState()
    HorizontalPager(state = state, verticalAlignment = Alignment.Top) { page ->
        Box(Modifier.pullRefresh(pullRefreshState), Alignment.TopCenter) {
            // The page index runs from 0 below the pager's page count. SolarScreen sizes that
            // count to pageModels.size, so any other state passed in must match the list length.
            val model = pageModels[page]
            Column(
                Modifier
                    .verticalScroll(scrollState)
                    .fillMaxSize()
            ) {
                TotalSection(model)
                // The weather, production and current sections are skipped entirely when their
                // model part is null.
                model.weather?.let { WeatherSection(it) }
                model.productionGraph?.let { ProductionSection(model, it) }
                model.currentData?.let { CurrentSection(model, it) }
                SavingsSection(model)
            }

            PullRefreshIndicator(
                isRefreshing,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter),
                contentColor = AlarmBrandingColors.brandingColor.primary
            )
        }
    }
}

/**
 * Puts production on the left and consumption on the right, both in the energy unit. The ratio
 * flag follows hasConsumption.
 */
@Composable
private fun TotalSection(model: SolarPageModel){
    SolarSection(StringResources.solar_total_energy_title) {
        SolarTwoValuesWithUnit(
            model.unitConfig.energyUnit,
            model.totals.production.asComposableString(),
            stringResource(StringResources.solar_energy_production_title),
            ratio = model.hasConsumption,
            valueRight = model.totals.consumption.asComposableString(),
            valueRightDescription = stringResource(StringResources.consumption)
        )
    }
}

/**
 * Shows the temperature beside the weather icon on the left and the formatted current time on the
 * right. Beneath them, a home icon sits at the bottom centre of a sunrise and sunset view.
 */
@Composable
private fun WeatherSection(weather: SolarWeatherModel){
    SolarDivider()
    SolarSection(StringResources.weather_card_title) {
        SolarTwoValuesIcons(
            valueLeft = weather.temperature,
            iconGraphic = {
                Image(
                    painter = painterResource(weather.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(
                        dimensionResource(DimenRes.glyph_size_extra_large),
                        dimensionResource(DimenRes.glyph_size_extra_large_button)
                    )
                )
            },
            valueRight = stringResource(StringResources.solar_current_time_template, weather.currentTime),
            iconSection = {
                Box(
                    contentAlignment = Alignment.BottomCenter,
                    modifier = Modifier
                ) {
                    // The factory only creates the view. The sunrise and sunset times are pushed
                    // in the update block, so the view receives them after it is created and again
                    // each time update runs.
                    AndroidView(
                        factory = { ctx ->
                            SunriseSunsetView(ctx)
                        },
                        modifier = Modifier
                            .size(
                                dimensionResource(DimenResources.solar_sunset_view_width),
                                dimensionResource(DimenRes.glyph_size_extra_large_button)
                            ),
                        update = { sunriseSunsetView ->
                            sunriseSunsetView.setSunriseSunset(weather.sunrise, weather.sunset)
                        }
                    )
                    // Declared after the AndroidView in the same box, so it draws on top of the
                    // sunrise and sunset view.
                    Image(
                        painter = painterResource(DrawableResources.icn_feature_home),
                        contentDescription = null,
                        modifier = Modifier
                            .size(
                                dimensionResource(DimenRes.glyph_size_medium),
                                27.dp
                            ),
                        colorFilter =
                        ColorFilter.tint(colorResource(ColorResources.solar_weather_home_icon_color))
                    )
                }
            }
        )
    }
}

@Composable
private fun ProductionSection(model: SolarPageModel, graph: SolarProductionGraphModel){
    SolarDivider()
    SolarSection(StringResources.solar_energy_production_title) {
        // An empty point list shows the no-data placeholder instead of an empty chart.
        if (graph.points.isNotEmpty()) {
            SolarBarChart(graph, model)
        } else {
            NoBarChart()
        }
    }
}

@Composable
private fun CurrentSection(model: SolarPageModel, currentData: SolarCurrentDataModel) {
    SolarDivider()
    SolarSection(StringResources.solar_current_energy_title){
        // Uses the power unit rather than the energy unit, and shows only the current production
        // value.
        SolarTwoValuesWithUnit(
            model.unitConfig.powerUnit,
            currentData.production,
            stringResource(StringResources.solar_energy_production_title)
        )
    }
}

@Composable
private fun SavingsSection(model: SolarPageModel) {
    SolarDivider()
    SolarSection(StringResources.solar_energy_savings_title) {
        // Shows trees saved with a tree icon and fuel saved with a fuel icon. An empty volume unit
        // replaces the fuel value with a double dash, and savingsLabelRes then falls back to the
        // generic fuel label.
        SolarTwoValues(
            model.savings.treesSaved.asComposableString(),
            stringResource(StringResources.trees_saved),
            { PaintedIcon(DrawableResources.icn_tree, ColorResources.solar_secondary_text_color) },
            if (model.unitConfig.volumeUnit.isEmpty()) stringResource(StringResources.double_dash) else model.savings.fuelSaved.asComposableString(),
            stringResource(savingsLabelRes(model.unitConfig.volumeUnit)),
            { PaintedIcon(DrawableResources.icn_car_low_fuel, ColorResources.solar_secondary_text_color) },
        )
    }
}

/**
 * Public entry point. Page titles, pages and the indicator all follow pageModels order, so tab i,
 * page i and model i correspond.
 */
@Composable
fun SolarScreen(
    pageModels: ImmutableList<SolarPageModel>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
){
    val state = rememberPagerState {
        pageModels.size
    }

    // Wrapping the read in derivedStateOf means this scope recomposes only when the page number
    // actually changes, not during every scroll frame.
    val currentPage by remember{ derivedStateOf { state.currentPage } }
    // Resolves one title per model so the tab labels line up index by index with the pages.
    val tags = pageModels.map { stringResource(it.titleRes) }.toImmutableList()
    return Box(modifier.fillMaxSize(), Alignment.TopCenter) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            PagingTabRow(tags, state)
            SolarPages(pageModels, isRefreshing, onRefresh, state)
        }
        // This box fills the height with bottom-centre alignment, and its zIndex of 1 keeps the
        // indicator drawn above the pager.
        Box(Modifier
            .padding(4.dp)
            .fillMaxHeight()
            .zIndex(1f), Alignment.BottomCenter) {
            PageIndicator(currentPage, state.pageCount, false,
                activeColor = colorResource(ColorRes.accessibility_page_indicator_active),
                inactiveColor = colorResource(ColorRes.accessibility_page_indicator_inactive),
                size = 16.dp)
        }
    }
}

/**
 * Case-sensitive exact match on the unit text. For example, "Gallons" gives the gallons label,
 * while "gallons", "" or any other text gives the generic fuel label.
 */
private fun savingsLabelRes(volumeUnit: String) = when (volumeUnit) {
    "Gallons"
    -> StringResources.solar_savings_gallons_saved
    "Liters"
    -> StringResources.solar_savings_liters_saved
    else -> StringResources.solar_savings_fuel_saved
}
