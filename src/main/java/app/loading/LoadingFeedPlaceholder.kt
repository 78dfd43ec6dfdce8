/*
 * Shows a placeholder feed while content loads: one page-break placeholder and three entry
 * placeholders in a weighted column, then the input bar placeholder below them. The outer column
 * also gives accessibility services a single pane title, the loading-screen label.
 */
package app.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import app.telletix.input.telleTixInputBarPlaceholder
import app.messaging.ui.SmiStrings
import app.theme.Spacing
import app.theme.getBranding

@Composable
fun LoadingFeedPlaceholder(showInputBar: Boolean) {
    val loadingScreenAccessibilityLabel = stringResource(id = SmiStrings.smi_loading_screen_accessibility)

    // mergeDescendants lets accessibility services treat the whole placeholder as one node titled
    // by the loading label, rather than as separate shapes.
    Column(
        modifier = Modifier.semantics(mergeDescendants = true) {
            // Set the loading screen accessibility label as the pane title
            paneTitle = loadingScreenAccessibilityLabel
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f, true) gives this column the height left after the input bar placeholder is
        // measured, provided the parent's height is bounded.
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.getBranding().colors.background)
                .fillMaxWidth()
                .padding(Spacing.MediumSpacing.spacing12)
                .weight(1f, true),
            verticalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing12),
            horizontalAlignment = Alignment.Start,
        ) {
            PageBreakPlaceholder()
            // The first argument goes true, false, true and the bubble widths go size64, size48,
            // size64.
            composedEntryPlaceholder(true, bubbleWidth = Spacing.SizeTokens.size64)
            composedEntryPlaceholder(false, bubbleWidth = Spacing.SizeTokens.size48)
            composedEntryPlaceholder(true, bubbleWidth = Spacing.SizeTokens.size64)
        }

        // showInputBar is passed on unchanged; this function adds no condition of its own.
        telleTixInputBarPlaceholder(showInputBar)
    }
}
