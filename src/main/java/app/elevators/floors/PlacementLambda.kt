/*
 * Wraps a placement step as a function of Placeable.PlacementScope that forwards the scope, the
 * captured measurables and their placeables to the Measurer's h.
 */
package app.elevators.floors

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer as d0

class PlacementLambda(
    private val policy: d0,
    private val measurables: List<Measurable>,
    private val placeables: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    /**
     * A PlacementScope exists only inside a layout's placement block, so this must be invoked from
     * there.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        policy.h(scope, measurables, placeables)
    }
}
