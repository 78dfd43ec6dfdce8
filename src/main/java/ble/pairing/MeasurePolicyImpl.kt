/*
 * Hands Compose measurement to a LayoutMeasurer: measure has it fill a fresh
 * Measurable-to-Placeable map and return a size, and the placement block passes that same map back
 * for positioning.
 */
package ble.pairing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import layoutmeasure.LayoutMeasurer
import layoutmeasure.LayoutSpec

class MeasurePolicyImpl(private val prevWidth: MutableState<Int?>, private val m: LayoutMeasurer, private val vp: LayoutSpec, private val prevHeight: MutableState<Int?>): MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ) : MeasureResult{
        val map: MutableMap<Measurable, Placeable> = mutableMapOf<Measurable, Placeable>()
        // Reading these states here makes Compose remeasure when prevWidth or prevHeight changes.
        prevWidth.value
        // The width and height of the returned value set this layout's size.
        val width = m.performMeasure(constraints, this@measure.layoutDirection, vp , measurables, map, 257)
        prevHeight.value

        return layout(width = width.width, height = width.height, placementBlock = {
                m.performLayout(this,measurables,map)
        })
    }
}
