/*
 * Placement lambda: when run in a Placeable.PlacementScope, it passes that scope together with the
 * stored measurables and placeableMap to measurer.h, adding no logic of its own.
 */
package ai.nami.sdk.designsystem.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

import androidx.constraintlayout.compose.Measurer as d0

class NamiTopBarPlacementBlock(
    private val measurer: d0,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable?>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.h(scope, measurables, placeableMap)
    }
}
