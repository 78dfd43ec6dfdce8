/*
 * Draws a full-width horizontal rule broken by centered content. pageBreak places a weighted
 * pageDivider on each side of an inner row that holds the caller's content. pageDivider wraps a
 * Material HorizontalDivider whose default thickness and color come from the theme.
 */
package app.attachment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.Spacing
import app.theme.branding

/// A customizable divider with optional content that can be placed in the middle of a page.
 @Composable
public fun pageBreak(content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing8, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both dividers have weight 1, so the width left after the content and spacing is split
        // evenly between them. This keeps the content centered, and if the content takes the full
        // width the dividers get none.
        pageDivider(modifier = Modifier.weight(weight = 1f))
        // Items inside the content are spaced with the smaller spacing4 gap. The outer row uses
        // the spacing8 gap between the dividers and the content.
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing4, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
        pageDivider(modifier = Modifier.weight(weight = 1f))
    }
}

/// A custom divider used by ``pageBreak`` that can be customized by color and thickness.
 @Composable
public fun pageDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = Spacing.HairlineSpacing.spacing1,
    color: Color = MaterialTheme.branding.colors.divider
) {
    HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}
