/*
 * Fills the available space, minus any horizontal padding, and gives every child the same fixed
 * width taken from the current screen info. A measure policy is cached for each screen info value
 * and passed to a custom Layout, which measures the children and places them.
 */
package ai.nami.sdk.designsystem.component

import ai.nami.sdk.designsystem.layout.LocalNamiScreenInfo
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Alt içerik genişliği [LocalNamiScreenInfo] ekran bilgisinin `targetWidth` değeriyle hesaplanır
 * ve alt öğeler yatayda ortalanır.
 */
@Composable
fun NamiAdaptiveColumn(
    horizontalPadding: Dp = 0.dp,
    body: @Composable () -> Unit,
) {
    val screenInfo = LocalNamiScreenInfo.current
    // Keyed on screenInfo, so a new screen info value rebuilds the policy with its targetWidth.
    val policy = remember(screenInfo) {
        MeasurePolicy { measurables, constraints ->
            val width = constraints.maxWidth
            val targetW = screenInfo.targetWidth(width)
            val childConstraints = constraints.copy(
                minWidth = targetW,
                maxWidth = targetW,
            )
            val placeables = measurables.map { it.measure(childConstraints) }
            layout(width, constraints.maxHeight) {
                // With width 1000 and a 600-wide child, x is 200. Every child gets y 0, so
                // multiple children overlap at the top.
                placeables.forEach { placeable ->
                    val x = (width - placeable.width) / 2
                    placeable.place(x, 0)
                }
            }
        }
    }
    // The padding modifier runs before measuring, so maxWidth already excludes horizontalPadding
    // on both sides.
    Layout(
        content = body,
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = horizontalPadding, vertical = 0.dp),
        measurePolicy = policy,
    )
}
