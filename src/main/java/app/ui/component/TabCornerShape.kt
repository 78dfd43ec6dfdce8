/*
 * Builds a rounded-rectangle outline with 16dp corners. When a TabShapePosition is given, a small
 * triangular pointer sticks out of the top or bottom edge. The path is traced clockwise from the
 * left end of the top-left corner along the top, right, bottom and left edges, and the pointer is
 * inserted into the top or bottom run. A null position yields the plain rounded rectangle.
 */
package app.ui.component

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal class TabCornerShape(private val position: TabShapePosition?) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val r = density.run { 16.dp.toPx() }
        // This is a pixel length, not an angle: the pointer's half base width and also its height.
        val degrees = density.run { 8.dp.toPx() }
        val x = size.width
        val y = size.height

        val twoR = 2 * r
        val cornerPath = Path().apply  {
            reset()
            // On the empty path this arc starts the contour at (0, r) and curves up to (r, 0).
            arcTo(
                rect = Rect(left = 0f,
                    top = 0f,
                    right = twoR,
                    bottom = twoR),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            if (position != null && position.isTop) {
                // The pointer apex sits above the top edge at position times width. With width
                // 200px and TopCenter it lands at (100, -degrees), outside the shape's bounds.
                lineTo(x = x * position.position - degrees, y =  0f)
                lineTo(x = x * position.position, y = -degrees)
                lineTo(x = x * position.position + degrees, y = 0f)
            }
            lineTo(x = x - twoR, y = 0f)
            arcTo(
                rect = Rect(left = x - twoR,
                    top = 0f,
                    right = x,
                    bottom = twoR),
                startAngleDegrees = 270f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            lineTo(x = x, y = y - twoR)
            arcTo(
                rect = Rect(left = x - twoR,
                    top = y - twoR,
                    right = x,
                    bottom = y),
                startAngleDegrees = 0f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            // The bottom edge runs right to left, so the pointer goes from its right base point,
            // through the apex below the edge, to its left base point.
            if (position != null && !position.isTop) {
                lineTo(x = x * position.position + degrees, y =  y)
                lineTo(x = x * position.position, y = y + degrees)
                lineTo(x = x * position.position - degrees, y = y)

            }
            lineTo(x = twoR, y = y)
            arcTo(rect = Rect(left = 0f,
                top = y - twoR,
                right = twoR,
                bottom = y),
                startAngleDegrees = 90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            // Ends back at the start point (0, r), closing the contour.
            lineTo(x = 0f, y = r)

        }
        return  Outline.Generic(path = cornerPath)
    }
}
