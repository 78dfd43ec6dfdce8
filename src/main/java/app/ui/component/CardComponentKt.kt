/*
 * Builds card composables: CardWithHeader wraps a Material card around an optional clickable,
 * upper-cased title row with trailing actions and the caller's content below it. CardWithOverlay
 * stacks a platform CardOverlayView over any card content, showing and hiding it with a vertical
 * slide. OverlayMeasurePolicy sizes both children so the overlay spans the card's full height.
 */
package app.ui.component

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.res.ColorRes
import com.lorvirio.alarmmobile.commonui.view.card.CardOverlayView

@Composable
fun CardWithHeader(
    headerTitle: String,
    modifier: Modifier = Modifier,
    hasHeader: Boolean = true,
    onClick: (() -> Unit)? = null,
    headerActions: @Composable (RowScope.() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    Card(
        modifier =modifier,
        shape = RoundedCornerShape(4.dp),
        backgroundColor = colorResource(ColorRes.background_surface),
        contentColor = colorResource(ColorRes.gray_60),
        border = null,
        elevation = 1.dp
    ) {
        CardContent(
            hasHeader = hasHeader,
            onClick = onClick,
            content = content,
            headerTitle = headerTitle,
            headerActions = headerActions
        )
    }
}

@Composable
private fun CardContent(
    hasHeader: Boolean,
    onClick: (() -> Unit)?,
    content: @Composable () -> Unit,
    headerTitle: String,
    headerActions: @Composable (RowScope.() -> Unit)?
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With hasHeader false no title row is drawn, so onClick and headerActions go unused and
        // only content shows.
        if (hasHeader) {
            Row(
                modifier = Modifier
                    .then(onClick?.let { Modifier.clickable { it() } } ?: Modifier)
                    .height(40.dp)
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = headerTitle.uppercase(),
                    modifier = Modifier.weight(1f),
                    fontWeight = AlarmFontWeights.bold,
                    style = AppTheme.headerTextStyle,
                    overflow = TextOverflow.Ellipsis,
                )
                // Actions get the row as receiver, so they can use RowScope modifiers, and sit
                // after the title with 8.dp spacing.
                headerActions?.invoke(this)
            }
        }
        content()
    }
}


@Composable
fun CardWithOverlay(
    card: @Composable () -> Unit,
    overlay: CardOverlayView,
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    // Both children share one height and one origin, and the overlay, as the later child, draws on
    // top of the card.
    Layout(
        content = {
            card()
            AnimatedVisibility(
                visible = visible,
                modifier = Modifier.clip(RoundedCornerShape(4.0.dp)),
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it }),
            ) {
                OverlayContent(overlay)
            }
        },
        modifier = modifier,
        measurePolicy = OverlayMeasurePolicy,
    )
}

@Composable
private fun AnimatedVisibilityScope.OverlayContent(
    view: CardOverlayView,
) {
    // The factory returns the caller's existing view instead of creating one and makes it visible
    // whenever the overlay enters composition; update then calls collapse on it.
    AndroidView(
        factory = { context ->
            view.apply {
                setVisibility(View.VISIBLE)
            }
        },
        update = {
            view.collapse()
        },
        modifier = Modifier.wrapContentHeight()
    )
}
