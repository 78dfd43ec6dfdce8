/*
 * Draws a car card's fuel row: a segmented arc gauge, a label and a coloured subtitle, which
 * accessibility services read as one description. CarFuelIndicator maps the raw fuelState through
 * FuelLevelFormatter.filledParts once per value. It passes that single number to the gauge, the
 * accessibility text and the subtitle, so the three stay in step. CarFuelLevelCompose fixes the
 * gauge geometry and resolves the colours, then drawFuelArcs draws each segment on the canvas.
 */
package app.cars.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.commonui.theme.AppTheme
import fuel.FuelLevelFormatter
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.DimenRes
import app.resources2.StringResources

@Composable
fun CarFuelIndicator(
    fuelState: Int,
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    // When hidden, nothing is emitted, so the row takes no space in the parent layout.
    if (!visible) return

    val context = LocalContext.current
    // Recomputed only when fuelState changes. The result is the filled-segment count for the gauge
    // and the input to both formatter texts.
    val fuelStateId = remember(fuelState) {
        FuelLevelFormatter.filledParts(fuelState)
    }
    val fuelDescription = FuelLevelFormatter.formatAccessibilityDescription(context, fuelStateId)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(DimenRes.car_card_armed_disarmed_padding),
                vertical = 0.dp,
            )
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of the gauge and both texts, so a
                // screen reader announces only this description for the whole row.
                setFuelDescription(fuelDescription, this)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The gauge has eight segments, so any fuelStateId of eight or more fills every segment.
        CarFuelLevelCompose(
            fuelLevel = fuelStateId,
            segmentCount = 8,
            modifier = Modifier.size(dimensionResource(DimenRes.car_card_fuel_view)),
        )

        // weight(1f) gives the label all the free width, which pushes the subtitle Text to the
        // row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = dimensionResource(DimenRes.menu_card_radius),
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(StringResources.car_detail_fuel_level),
                color = colorResource(ColorRes.text_primary),
                style = AppTheme.typography,
            )
        }
        Text(
            text = FuelLevelFormatter.formatSubtitle(context, fuelStateId).uppercase(),
            color = colorResource(ColorRes.adc_accent_green),
            style = AppTheme.typography,
        )
    }
}

/**
 * Writes the description into the receiver of the clearAndSetSemantics block.
 */
private fun setFuelDescription(description: String, semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = description
}

@Composable
fun CarFuelLevelCompose(
    fuelLevel: Int,
    segmentCount: Int,
    modifier: Modifier = Modifier,
) {
    val strokeWidth = 9.dp
    // colorResource is composable, so the colours are resolved here and not inside the Canvas draw
    // lambda, which is not composable.
    val backgroundStrokeColor = colorResource(ColorResources.fuel_empty)
    val veryLowColor = colorResource(ColorResources.fuel_level_very_low)
    val lowColor = colorResource(ColorResources.fuel_level_low)
    val goodColor = colorResource(ColorResources.fuel_level_good)

    Canvas(modifier = modifier) {
        // Compose measures angles clockwise from three o'clock, so sweeping from 155° to 385°
        // gives a 230° arc that is open at the bottom.
        val arcStartAngle = 155f
        val totalAngle = 230f
        val gapAngle = 5f

        drawFuelArcs(
            strokeWidth = strokeWidth,
            totalAngle = totalAngle,
            segmentCount = segmentCount,
            gapAngle = gapAngle,
            startAngle = arcStartAngle,
            fuelLevel = fuelLevel,
            backgroundStrokeColor = backgroundStrokeColor,
            veryLowColor = veryLowColor,
            lowColor = lowColor,
            goodColor = goodColor,
            drawScope = this,
        )
    }
}

private fun drawFuelArcs(
    strokeWidth: Dp,
    totalAngle: Float,
    segmentCount: Int,
    gapAngle: Float,
    startAngle: Float,
    fuelLevel: Int,
    backgroundStrokeColor: Color,
    veryLowColor: Color,
    lowColor: Color,
    goodColor: Color,
    drawScope: DrawScope,
) {
    with(drawScope) {
        val stroke = strokeWidth.toPx()
        // Arcs are stroked centred on their path, so insetting by half the stroke keeps the full
        // stroke width inside the canvas.
        val padding = stroke / 2
        val topLeft = Offset(padding, padding)
        val arcSize = Size(size.width - stroke, size.height - stroke)
        val rect = Rect(topLeft, arcSize)

        // With 230° over 8 segments and a 5° gap, each segment sweeps 28.75 - 5 = 23.75°.
        val segmentSweep = (totalAngle / segmentCount) - gapAngle

        for (i in 0 until segmentCount) {
            val singleStep = segmentSweep + gapAngle

            // Half a gap is added before each segment, so segment 0 spans 157.5° to 181.25° and
            // segment 7 ends at 382.5°, 2.5° short of the arc's end.
            val currentSegStart = startAngle + (i * singleStep) + (gapAngle / 2)

            // Segments below the fuel level take the level's colour, the rest stay empty.
            val isFilled = if (i < fuelLevel) fuelLevel else 0
            // All filled segments share one colour chosen by fuelLevel: 1 is very low, 2 is low,
            // and 3 or more is good. For fuelLevel 2, segments 0 and 1 get the low colour and 2 to
            // 7 stay empty. A zero or negative level leaves every segment empty.
            val slotColor = when (isFilled) {
                0 -> backgroundStrokeColor
                1 -> veryLowColor
                2 -> lowColor
                else -> goodColor
            }

            // Butt caps end each stroke exactly at its angle, so the gaps keep their set width
            // instead of being covered by rounded or square ends.
            drawArc(
                color = slotColor,
                startAngle = currentSegStart,
                sweepAngle = segmentSweep,
                useCenter = false,
                topLeft = rect.topLeft,
                size = rect.size,
                style = Stroke(
                    width = stroke,
                    cap = StrokeCap.Butt,
                ),
            )
        }
    }
}
