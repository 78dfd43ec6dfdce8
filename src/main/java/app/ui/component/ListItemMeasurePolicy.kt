package app.ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Measure policy that allocates width between the title column and the value column:
 * - A single child takes the whole available width.
 * - If any child fits into half of the available width, a child that fits keeps its intrinsic
 *   width and the other child gets the width left after it and the spacing.
 * - Otherwise children are limited to half of the available width.
 */
internal object ListItemMeasurePolicy : MeasurePolicy {
    private fun placeItems(
        placeables: List<Placeable>,
        height: Int,
        spacing: Int,
        constraints: Constraints,
        placementScope: Placeable.PlacementScope,
    ) {
        // An empty child list places nothing, and measure reports a height of 0.
        if (placeables.isEmpty()) return

        // Place first (title) and second (value) if exists
        placementScope.run {
            placeables[0].placeRelative(0, (height - placeables[0].height) / 2)
            val start = placeables[0].width + spacing
            if (placeables.size > 1) {
                // Right-aligns the value, but it never starts before the title's end plus spacing.
                val x = maxOf(start, constraints.maxWidth - placeables[1].width)
                placeables[1].placeRelative(x, (height - placeables[1].height) / 2)
            }
        }
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val spacing = Spacing.roundToPx()
        val intrinsicWidths = measurables.map { it.maxIntrinsicWidth(constraints.maxHeight) }
        // For example, a maxWidth of 300px with a spacing of 12px gives 144.
        val halfWidth = (constraints.maxWidth - spacing) / 2
        val fitsInHalf = intrinsicWidths.any { it <= halfWidth }
        val lastWidth = intrinsicWidths.lastOrNull() ?: 0
        val firstWidth =
            when {
                measurables.size == 1 -> constraints.maxWidth

                // For example, intrinsic widths [250, 60] with a maxWidth of 300 give 300 - 60 -
                // 12 = 228, so the title wraps at 228.
                fitsInHalf && lastWidth <= halfWidth -> constraints.maxWidth - lastWidth - spacing

                fitsInHalf -> minOf(intrinsicWidths.first(), halfWidth)

                else -> halfWidth
            }
        val secondWidth =
            if (fitsInHalf && measurables.size > 1) {
                constraints.maxWidth - firstWidth - spacing
            } else {
                firstWidth
            }

        // Each child gets its own cap, and minWidth 0 lets it stay narrower than it.
        val placeables =
            measurables.mapIndexed { index, measurable ->
                val maxWidth = if (index == 0) firstWidth else secondWidth
                measurable.measure(constraints.copy(minWidth = 0, maxWidth = maxWidth))
            }
        val height = placeables.maxOfOrNull { it.height } ?: 0

        return layout(constraints.maxWidth, height) {
            placeItems(placeables, height, spacing, constraints, this)
        }
    }
}
