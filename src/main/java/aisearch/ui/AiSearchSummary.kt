/*
 * Builds a full-width, clickable summary card. The summary UiText is resolved to a string and
 * drawn as bold gradient text, which sits start-centred inside an AI search container that
 * forwards clicks and uses the given gradient colors.
 */
package aisearch.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.ui.UiText
import app.ui.asComposableString
import kotlinx.collections.immutable.ImmutableList as DayList

// Shows the summary text as gradient text inside a clickable AI search container.
@Composable
fun AiSearchSummary(
  summary: UiText,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  color: DayList<Color> = getDefaultGradientBorderColor(),
) {
  // The container invokes this slot with a RoundedCornerShape, which the lambda ignores; the 16dp
  // padding keeps the text away from the container's edges.
  val summaryTitle: @Composable (RoundedCornerShape) -> Unit = {
    AiSearchGradientText(
      text = summary.asComposableString(),
      modifier = Modifier.padding(16.dp),
      fontWeight = AlarmFontWeights.bold,
      letterSpacing = 0.16.sp,
      style = AppTheme.titleMedium.copy(fontSize = 22.sp),
    )
  }
  // Padding comes after fillMaxWidth, so the 8dp insets the container within the full width rather
  // than adding to it.
  AiSearchContainer(
    contentAlignment = Alignment.CenterStart,
    modifier =
      modifier
        .fillMaxWidth()
        .padding(8.dp),
    onClick = onClick,
    gradientColors = color,
    content = summaryTitle,
  )
}
