/*
 * Draws the modified content mirrored horizontally about its own center when the composition's
 * layout direction is right-to-left, and unchanged otherwise.
 */
package com.lorvirio.alarmmobile.commonui.compose.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

internal class MirrorDrawNode : Modifier.Node(), DrawModifierNode, CompositionLocalConsumerModifierNode {
    override fun ContentDrawScope.draw() {
        if (currentValueOf(LocalLayoutDirection) == LayoutDirection.Rtl) {
            val pivot = center
            with(drawContext) {
                val savedSize = size
                canvas.save()
                try {
                    // Scaling x by -1 around the center flips the content within its own bounds:
                    // with width 100 the pivot x is 50, so a point at x=10 lands at x=90.
                    transform.scale(scaleX = -1f, scaleY = 1f, pivot = pivot)
                    drawContent()
                } finally {
                    // Restoring in finally undoes the flip even if drawContent throws, and the
                    // saved size is then put back on the draw context.
                    canvas.restore()
                    size = savedSize
                }
            }
        } else {
            drawContent()
        }
    }
}
