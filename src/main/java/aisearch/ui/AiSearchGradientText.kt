/*
 * Draws text filled with a horizontal color gradient by copying the given text style with a
 * gradient brush, using four theme color stops unless the caller supplies its own. The weight,
 * spacing, alignment and line height arguments go straight through to Text.
 */
package aisearch.ui

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.res.ColorRes

@Composable
fun AiSearchGradientText(
    text: String,
    modifier: Modifier = Modifier,
    gradientColorStops: Array<Pair<Float, Color>> = defaultGradientTextColorStops,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    style: TextStyle = LocalTextStyle.current
) {
    Text(
        text = text,
        modifier = modifier,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight,
        style = style.copy(
            brush = Brush.horizontalGradient(
                *gradientColorStops
            )
        )
    )
}

/**
 * A getter rather than a stored value, so the colors are read from resources on each access during
 * composition. The stops at 0, 0.5, 0.75 and 1 give the first color pair half the width and each
 * later pair a quarter.
 */
private val defaultGradientTextColorStops: Array<Pair<Float, Color>>
    @Composable
    @ReadOnlyComposable
    get() = arrayOf(
        0f to colorResource(id = ColorRes.gradient_text_view_color_1),
        0.5f to colorResource(id = ColorRes.gradient_text_view_color_2),
        .75f to colorResource(id = ColorRes.gradient_text_view_color_3),
        1f to colorResource(id = ColorRes.gradient_text_view_color_4)
    )
