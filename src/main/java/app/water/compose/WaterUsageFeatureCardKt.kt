/*
 * Renders a card with a water usage status line and, below it, either tabbed usage charts or a
 * no-data message. WaterUsageFeatureCard picks which one to show from the models list.
 * WaterUsageCharts builds one WaterUsageChartPage per model and feeds them to a tab row and a
 * horizontal pager. It holds the selected tab index as state and passes it to WaterDataPager as
 * initialPage, and the pager scrolls to that page. Pages and models are paired by index, so both
 * lists must have the same order and at least as many models as pages.
 */
package app.water.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.dialog.DialogDismissListener
import app.res.ColorRes
import app.res.DrawableRes
import app.resources2.ColorResources
import app.resources2.StringResources
import app.ui.component.CardWithHeader
import app.ui.component.TabRow
import app.water.WaterUsageModel
import app.water.ui.WaterUsageChartPage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The text has weight 1f, so it takes all width left after the 12dp gap and the optional 40dp
 * warning icon at the end of the row.
 */
@Composable
private fun StatusTextRow(
    waterUsageStatusDescription: AnnotatedString,
    showWarning: Boolean,
) {
    Row(
        Modifier
            .padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(Alignment.CenterVertically),
            text = waterUsageStatusDescription,
            color = colorResource(id = ColorRes.text_primary),
            fontWeight = AlarmFontWeights.normal,
            style = AppTheme.bodyStyle
        )

        if (showWarning) {
            Icon(
                modifier = Modifier.size(40.dp),
                painter = painterResource(id = DrawableRes.icn_warning),
                contentDescription = null,
                tint = colorResource(id = ColorResources.water_issue_detected)
            )
        }
    }
}

@Composable
private fun WaterDataPager(
    pages: ImmutableList<WaterUsageChartPage>,
    models: ImmutableList<WaterUsageModel>,
    initialPage: Int = 0
) {
    // The page count is read through a lambda, so the pager uses the current pages.size rather
    // than the size at first composition.
    val pagerState =
        rememberPagerState(
            initialPage = initialPage,
            pageCount = { pages.size }
        )

    // The effect is keyed on initialPage, so each new tab selection restarts it with a new
    // animated scroll. It also runs on first composition, when the pager is already on that page.
    LaunchedEffect(key1 = initialPage) {
        pagerState.animateScrollToPage(initialPage)
    }

    // Rebuild the pager whenever the set of pages changes
    key(pages) {
        // The factory creates no view. It calls release on the page object and then returns that
        // object's existing view. The update block binds models[page] to that page on each update,
        // so models must cover every page index.
        HorizontalPager(
            modifier = Modifier
                .padding(vertical = 8.dp),
            state = pagerState,
            pageContent = { page ->
                AndroidView(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                    factory = { _ ->
                        pages[page].release()
                        pages[page].view
                    },
                    update = {
                        pages[page].bind(models[page])
                    })
            }
        )
    }
}

@Composable
private fun WaterUsageCharts(
    initialPage: Int,
    models: ImmutableList<WaterUsageModel>,
    dialogDisplayer: DialogDismissListener,
) {
    // The state is remembered without a key, so it takes initialPage only on first composition and
    // ignores later changes to that parameter.
    var selectedTab by remember { mutableIntStateOf(initialPage) }
    val context = LocalContext.current
    // The pages are rebuilt only when context, models or dialogDisplayer change. There is one page
    // per model, in model order, so tab index, page index and model index all match.
    val pages = remember(context, models, dialogDisplayer) {
        models.map {
            WaterUsageChartPage(dialogDisplayer, context, it)
        }
    }

    // Only a tab click changes selectedTab. The pager follows the click through the initialPage it
    // receives below.
    TabRow(
        selectedIndex = selectedTab,
        tabNames = remember(pages) { pages.map { it.periodLabel.toString() }.toImmutableList() },
        divider = {},
        onClick = { newPage ->
            selectedTab = newPage
        })
    WaterDataPager(pages.toImmutableList(), models.toImmutableList(), initialPage = selectedTab)
}

@Composable
fun WaterUsageFeatureCard(
    cardTitle: String,
    showWarning: Boolean,
    waterUsageStatusDescription: AnnotatedString,
    models: ImmutableList<WaterUsageModel>?,
    initialPage: Int,
    dialogDisplayer: DialogDismissListener,
    modifier: Modifier = Modifier
) {
    CardWithHeader(cardTitle, modifier) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StatusTextRow(waterUsageStatusDescription, showWarning)
            // A null list shows only the status row. An empty list shows a centred placeholder
            // message 200dp tall. Any other list shows the charts.
            if (models != null) {
                if (models.isNotEmpty()) {
                    WaterUsageCharts(initialPage, models, dialogDisplayer)
                } else {
                    Text(
                        text = stringResource(StringResources.water_max_water_usage_no_data),
                        modifier = Modifier
                            .height(200.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(Alignment.CenterVertically),
                        color = colorResource(id = ColorRes.gray_40),
                        style = AppTheme.captionStyle(),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
