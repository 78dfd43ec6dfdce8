/*
 * Draws an endless spinner of two centered arcs turning in opposite directions. One infinite
 * transition drives two float animations over the same linear duration: one rises from 0 to 360
 * and the other falls from 360 to 0, and both restart each cycle. Each animation is handed over as
 * a State, and the draw helpers read its value while drawing. The outer arc spans 270° and the
 * inner arc spans 180°, and both take their colors from the theme branding.
 */
package app.attachment

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.theme.Spacing.LargeSpacing
import app.theme.Spacing.MediumSpacing
import app.theme.branding
import carousel.TelleTixBranding

@Composable
fun AnimatedProgressIndicator(durationMillis: Int = 2500) {
    // Both animations come from this one transition, so they share a clock and stay in step.
    val infiniteTransition = rememberInfiniteTransition("PROGRESS_INDICATOR")

    val branding = MaterialTheme.branding.telleTix

    // This value is the outer arc's start angle. At 625 ms of the default 2500 it is 90°. On
    // restart it jumps from 360 to 0, which is the same angle, so the turn looks unbroken.
    val leadingSweep = infiniteTransition.animateFloat(
        0f, 360f, infiniteRepeatable(
            tween(durationMillis, easing = LinearEasing),
            RepeatMode.Restart
        ), "PROGRESS_INDICATOR"
    )

    // This value runs backwards, so the inner arc turns the other way. At 625 ms it is 270°.
    val trailingSweep = infiniteTransition.animateFloat(
        360f, 0f, infiniteRepeatable(
            tween(durationMillis, easing = LinearEasing),
            RepeatMode.Restart
        ), "PROGRESS_INDICATOR"
    )

    // The Box centers both canvases, so the smaller inner arc sits inside the larger outer one.
    Box(
        Modifier.wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier
                .size(LargeSpacing.spacing32)
                .padding(MediumSpacing.spacing2)
        ) {
            drawLeadingArc(
                branding,
                leadingSweep
            )
        }

        Canvas(
            modifier = Modifier
                .size(LargeSpacing.spacing20)
                .padding(MediumSpacing.spacing2)
        ) {
            drawTrailingArc(
                branding,
                trailingSweep
            )
        }
    }
}

/**
 * The value is read only when drawing calls this, not during composition.
 */
private fun getLeadingSweep(
    leadingSweep: State<Float>
) = leadingSweep.value

private fun getTrailingSweep(
    trailingSweep: State<Float>
) = trailingSweep.value

private fun DrawScope.drawLeadingArc(branding: TelleTixBranding, leadingSweep: State<Float>) {
    // With no size or offset given, the arc fills the canvas's padded area. useCenter = false
    // leaves it an open stroke instead of a pie slice.
    drawArc(
        color = branding.progressIndicatorIconOuter,
        startAngle = getLeadingSweep(leadingSweep),
        sweepAngle = 270f,
        useCenter = false,
        style = Stroke(
            width = 8f,
            cap = StrokeCap.Square
        )
    )
}

private fun DrawScope.drawTrailingArc(branding: TelleTixBranding, trailingSweep: State<Float>) {
    drawArc(
        color = branding.progressIndicatorIconInner,
        startAngle = getTrailingSweep(trailingSweep),
        sweepAngle = 180f,
        useCenter = false,
        style = Stroke(
            width = 8f,
            cap = StrokeCap.Square
        )
    )
}
