/*
 * Wraps Material progress indicators in the branding action color: a circular spinner with an
 * adjustable stroke, a full-width 4 dp linear bar, and a pair of such bars that grow outward from
 * the center.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.commonui.theme.AlarmBrandingColors

object ProgressIndicators {
  @Composable
  fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth
  ) {
    // Passing color makes this call resolve to the Material indicator, because this object's
    // member has no color parameter.
    CircularProgressIndicator(
      modifier = modifier,
      color = AlarmBrandingColors.brandingColor.action,
      strokeWidth = strokeWidth
    )
  }

  @Composable
  fun LinearProgressIndicator(progress: Float, modifier: Modifier = Modifier) {
    val color = AlarmBrandingColors.brandingColor.action
    LinearProgressIndicator(
      progress = progress,
      modifier = modifier
        .fillMaxWidth()
        .height(4.dp),
      color = color
    )
  }

  @Composable
  fun OutwardProgressIndicator(progress: Float, modifier: Modifier = Modifier) {
    Row(
      modifier = modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // Left half is mirrored so both bars grow outward from the center
      LinearProgressIndicator(progress = progress, Modifier.weight(1f).rotate(180f))
      // Both halves go through this object's own bar, so they get the branding color and 4 dp
      // height. With equal weights, a progress of 0.5 fills the inner half of each side.
      LinearProgressIndicator(progress = progress, Modifier.weight(1f))
    }
  }
}
