package aisearch.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.res.ColorRes

@Composable
fun FadingEdgeLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    fadeHeight: Dp = 12.dp,
    fadeColor: Color = colorResource(ColorRes.background_surface),
    content: LazyListScope.() -> Unit
) {
    // The top fade shows only while content lies above the visible top edge. derivedStateOf
    // recomposes only when this Boolean flips, not on every scroll offset change. remember is keyed
    // on reverseLayout and state, so a new flag or state rebuilds the derived value.
    val showTopFade by remember(reverseLayout, state) { derivedStateOf { reverseLayout.canScrollForward(state) } }
    // Passing the negated flag reuses the top-edge check for the bottom edge: content below the
    // bottom is content above the top of the flipped list.
    val showBottomFade by remember(reverseLayout, state) { derivedStateOf { (!reverseLayout).canScrollForward(state) } }

    // The fades are later Box children than the list, so they draw over it instead of taking
    // layout space.
    Box(modifier = modifier) {
        LazyColumn(
            state = state,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            content = content
        )
        // The gradient goes from opaque fadeColor at the top edge to transparent, fading items as
        // they scroll out.
        if (showTopFade) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(fadeHeight)
                    .background(Brush.verticalGradient(listOf(fadeColor, Color.Transparent)))
                    .align(Alignment.TopCenter)
            )
        }
        if (showBottomFade) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(fadeHeight)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, fadeColor)))
                    .align(Alignment.BottomCenter)
            )
        }
    }
}

// Whether content lies beyond the top edge of a list whose reverse-layout flag is the receiver.
private fun Boolean.canScrollForward(state: LazyListState): Boolean {
    // A normal list starts at the top, so backward scrolling reveals the top. A reversed list
    // starts at the bottom, so forward scrolling does.
    return if (!this) state.canScrollBackward else state.canScrollForward
}
