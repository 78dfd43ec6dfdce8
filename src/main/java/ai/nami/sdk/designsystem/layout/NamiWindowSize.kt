package ai.nami.sdk.designsystem.layout

import androidx.annotation.Keep
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Width and height of the space available for rendering. */
@Keep
data class NamiWindowSize(val width: Dp = 0.dp, val height: Dp = 0.dp)
