/*
 * Renders a full-width, centered title whose text comes from mapping the given view mode to a
 * string, using the theme's large title typography and brand title color.
 */
package app.dorveno.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import app.theme.branding
import app.theme.Spacing

import dorveno.DorveNoViewMode
import dorveno.util.mapToString

@Composable
internal fun DorveNoTitle(viewMode: DorveNoViewMode) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.MediumSpacing.spacing12)
            .semantics { liveRegion = LiveRegionMode.Polite },
        text = viewMode.mapToString(),
        style = MaterialTheme.typography.titleLarge,
        color = MaterialTheme.branding.title,
        textAlign = TextAlign.Center,
    )
}
