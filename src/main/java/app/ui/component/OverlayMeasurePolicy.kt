/*
 * Measures stacked children to one shared height and places them all at the same top-left origin.
 */
package app.ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Gives every child the height of the tallest child's minimum intrinsic height, so the overlay covers the card.
internal object OverlayMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Example: if the card's minimum intrinsic height at full width is 120 and the overlay's
        // is 80, both are measured at exactly 120.
        val requiredHeight = measurables.maxOf { it.minIntrinsicHeight(constraints.maxWidth) }
        val finalConstraints = constraints.copy(minHeight = requiredHeight, maxHeight = requiredHeight)
        val placeables = measurables.map { it.measure(finalConstraints) }
        // The layout takes the full maximum width, and placing children at 0,0 in list order draws
        // later ones over earlier ones.
        return layout(finalConstraints.maxWidth, finalConstraints.maxHeight) {
            placeables.forEach { placeable ->
                placeable.placeRelative(0, 0)
            }
        }
    }
}
