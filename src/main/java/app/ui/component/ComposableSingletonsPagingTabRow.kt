/*
 * Holds fixed composable lambdas for a sample PagingTabRow. pagerContent builds four tab titles
 * and a pager state sized from them. tabRowLambda draws only a non-inset list divider, and
 * tabPositionsLambda ignores the positions it receives.
 */
package app.ui.component

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

object ComposableSingletonsPagingTabRow {
    val tabPositionsLambda: @Composable (List<TabPosition>) -> Unit =
        { tabPositionsContent(it) }

    private val pagerLambda: @Composable () -> Unit = {
        pagerContent()
    }
    val tabRowLambda: @Composable () -> Unit = {
        tabRowContent()
    }

    @Composable
    private fun tabPositionsContent(tabPositions: List<TabPosition>) = Unit

    @Composable
    private fun pagerContent() {
        val tabs = persistentListOf("Today", "Yesterday", "Last Month", "12 Months")

        // pageCount reads tabs.size, so the pager has one page per title, four here. The state is
        // remembered across recompositions.
        val pagerState = rememberPagerState(pageCount = { tabs.size })

        PagingTabRow(
            titles = tabs,
            pagerState = pagerState
        )
    }

    private fun initialPageIndex(): Int = 0

    @Composable
    private fun tabRowContent() = ListItem.divider(isInset = false)
}
