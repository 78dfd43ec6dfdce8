/*
 * Draws the AI search drawable resource as a fixed-size, decorative Compose icon.
 */
package aisearch.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.aisearch.resources.AiSearchIcons

// Renders the untinted AI search icon at 24dp.
@Composable
internal fun AiSearchIcon(modifier: Modifier = Modifier) {
  // Color.Unspecified keeps the drawable's own colors instead of the default content-color tint,
  // and the null description leaves the icon unannounced by accessibility services.
  Icon(
    painter = painterResource(AiSearchIcons.icn_ai_search),
    contentDescription = null,
    modifier = modifier.size(24.dp),
    tint = Color.Unspecified,
  )
}
