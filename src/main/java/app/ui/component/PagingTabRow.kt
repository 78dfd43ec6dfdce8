/*
 * Draws a horizontally scrolling row of text tabs tied to a PagerState. The selected tab is read
 * from the pager's current page, and tapping a tab animates the pager to that page, so the pager
 * alone decides the selection. Tab width and edge padding are worked out from the screen width and
 * orientation. The selected tab shows only through full versus half opacity, with no indicator or
 * divider.
 */
package app.ui.component

import android.content.res.Configuration
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.res.ColorRes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagingTabRow(
    titles: ImmutableList<String>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    // Returns without composing anything when there are no titles, which also keeps the landscape
    // width formula from dividing by zero.
    if (titles.isEmpty()) return

    // Wrapping currentPage in derivedStateOf lets the row recompose when the pager settles on a
    // new page.
    val selectedIndexState = remember { derivedStateOf { currentPageOf(pagerState) } }
    val coroutineScope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    // ScrollableTabRow 적용으로 가로 size 가 조정됨. 탭 전체 비율 맞추기 위해 직접 제어
    val tabWidth = if (isPortrait) screenWidth / 2 else (screenWidth - (screenWidth / 4) * 2) / titles.size
    // In portrait, padding of half a tab (90dp on a 360dp screen) centers the first tab. In
    // landscape, quarter-screen padding frames the tabs in the middle half.
    val edgePadding = if (isPortrait) tabWidth / 2 else screenWidth / 4

    // Empty indicator and divider lambdas remove the underline and bottom line, which leaves
    // opacity as the only sign of selection.
    ScrollableTabRow(
        selectedTabIndex = selectedIndexOf(selectedIndexState),
        modifier = modifier,
        backgroundColor = colorResource(id = ColorRes.background_surface),
        edgePadding = edgePadding.dp,
        indicator = {},
        divider = {}
    ) {
        titles.forEachIndexed { index, title ->
            PagingTab(
                title = title,
                selected = selectedIndexOf(selectedIndexState) == index,
                width = tabWidth,
                onClick = { scrollToTab(coroutineScope, pagerState, index) },
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PagingTab(
    title: String,
    selected: Boolean,
    width: Int,
    onClick: () -> Unit
) {
    // Fades between full and half opacity whenever the selection changes.
    val alpha = animateFloatAsState(
        targetValue = if (selected) 1f else 0.5f,
        label = "Paging Tab animation"
    )
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = Modifier.width(width.dp)
    ) {
        // The State object is passed rather than its value, so the alpha is read inside the
        // label's own composition.
        PagingTabLabel(title, alpha)
    }
}

@Composable
private fun ColumnScope.PagingTabLabel(
    title: String, 
    alpha: State<Float>
) {
    Text(
        text = title,
        modifier = Modifier
            .padding(vertical = 16.dp)
            .alpha(labelAlpha(alpha)),
        color = colorResource(id = ColorRes.gray_80),
        fontWeight = AlarmFontWeights.semiBold,
        style = AppTheme.bodyTextStyle(),
    )
}

private fun labelAlpha(state: State<Float>) = state.value

@OptIn(ExperimentalFoundationApi::class)
private fun scrollToTab(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    page: Int
) {
    // Runs in the row's remembered scope, so the scroll is cancelled if the row leaves
    // composition. The animation lasts 250ms with FastOutSlowIn easing.
    coroutineScope.launch {
        pagerState.animateScrollToPage(
            page = page,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            )
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun currentPageOf(pagerState: PagerState): Int = pagerState.currentPage

private fun selectedIndexOf(state: State<Int>): Int = state.value
