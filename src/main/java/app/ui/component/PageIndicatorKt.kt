/*
 * Draws a horizontal page indicator: a row of dots that marks the current page, optionally flanked
 * by previous and next chevron buttons. The dots sit in a LazyRow that the user cannot scroll.
 * Each time it is laid out, it stores its own pixel width in a remembered MutableIntState through
 * writePage. When page changes, a LaunchedEffect reads that width back through readPage and
 * animates the list so the current dot moves toward the middle.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.res.ColorRes
import app.res.DrawableRes
import app.res.StringRes

/**
 * The dots take the remaining row width through weight, so the arrows keep their fixed icon size
 * at both ends. The caller owns page and must update it from the click callbacks, because nothing
 * here changes it.
 */
@Composable
fun PageIndicator(
    page: Int,
    pageCount: Int,
    showArrows: Boolean,
    modifier: Modifier = Modifier,
    onPreviousClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
    selectedColor: Color = colorResource(ColorRes.gray_80),
    unselectedColor: Color = colorResource(ColorRes.gray_60),
    spacing: Dp = 8.dp
) = Row(
    modifier,
    Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
    Alignment.CenterVertically
) {
    if (showArrows) {
        AccessibilityButton(
            DrawableRes.icn_chevron_left,
            page > 0,
            StringRes.accessibility_previous_page,
            StringRes.accessibility_go_to_previous_page,
            onPreviousClick
        )
    }
    Indicators(page, pageCount, spacing, selectedColor, unselectedColor)
    if (showArrows) {
        // Next is enabled only before the last page: with pageCount 5, page 4 fails 4 < 4. With
        // pageCount 0, both arrows are disabled.
        AccessibilityButton(
            DrawableRes.icn_chevron_right,
            page < pageCount - 1,
            StringRes.accessibility_next_page,
            StringRes.accessibility_go_to_next_page,
            onNextClick
        )
    }
}

/**
 * The enabled flag controls both clickability and tint, so a disabled arrow is drawn in the
 * lighter gray and ignores taps.
 */
@Composable
private fun AccessibilityButton(
    iconRes: Int,
    enabled: Boolean,
    contentDescriptionRes: Int,
    onClickLabelRes: Int,
    onClick: () -> Unit
) = Icon(
    painterResource(iconRes),
    stringResource(contentDescriptionRes),
    Modifier
        .size(IconSize)
        .clickable(
            enabled,
            onClickLabel = stringResource(onClickLabelRes),
            role = Role.Button,
            onClick = onClick
        ),
    colorResource(if (enabled) ColorRes.gray_40 else ColorRes.gray_20)
)

@Composable
private fun RowScope.Indicators(
    page: Int,
    pageCount: Int,
    spacing: Dp,
    selectedColor: Color,
    unselectedColor: Color
) {
    // Holds the LazyRow's measured width in pixels, not a page number, despite the accessor names.
    // It starts at 0, so an effect that runs before the first layout uses a zero offset.
    val state = remember { mutableIntStateOf(0) }
    // The initial first visible item is page, so the first frame already starts at the current
    // dot.
    val lazyListState = rememberLazyListState(page)

    LazyRow(
        Modifier
            .padding(vertical = 4.dp)
            .weight(1f)
            .onGloballyPositioned {
                // Writing the width here does not restart the effect below, because that effect is
                // keyed only on page.
                state.writePage(it.size.width)
            },
        lazyListState,
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        userScrollEnabled = false
    ) {
        items(pageCount) {
            Dot(if (page != it) unselectedColor else selectedColor)
        }
    }
    // With a 200px row, the offset is -100. The current dot's left edge then lands about 100px in
    // from the start.
    LaunchedEffect(page) {
        // Negative half the row width, so the current dot is scrolled towards the middle
        lazyListState.animateScrollToItem(page, -(state.readPage() / 2))
    }
}

@Composable
private fun Dot(color: Color) = Box(
    Modifier
        .clip(CircleShape)
        .background(color)
        .size(DotSize)
)

/**
 * A plain alias for intValue, so reads and writes go straight to the compose state.
 */
private var MutableIntState.page
    get() = intValue
    set(value) {
        intValue = value
    }

private fun MutableIntState.readPage() = page

private fun MutableIntState.writePage(width: Int) {
    page = width
}

/**
 * The arrow icons are twice the dot diameter.
 */
private val IconSize = 16.dp
private val DotSize = 8.dp
