/*
 * Draws a fixed-height, pill-shaped search bubble with a sweep-gradient border and a single-line
 * text that shows the query, or the placeholder when there is none. A tap anywhere on the bubble
 * calls onQueryClick, and a clear button, shown only while a query is present, calls onClearClick.
 * Border colors come from gradientStops, which by default are read from color resources during
 * composition.
 */
package aisearch.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke

import app.commonui.theme.AlarmBrandingColors
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme

import app.aisearch.resources.AiSearchColors
import app.aisearch.resources.AiSearchStrings

import app.res.ColorRes
import app.res.DrawableRes

/**
 * The bubble container for AI search.
 */
@Composable
internal fun AiSearchBubble(
    placeholderText : String,
    onQueryClick: () -> Unit,
    onClearClick: () -> Unit,
    modifier: Modifier = Modifier,
    query: String? = null,
    gradientStops: Array<Pair<Float, Color>> = defaultBorderColorStops,
    textColor: Color = AlarmBrandingColors.brandingColor.action,
    iconColor: Color = AlarmBrandingColors.brandingColor.action,
) {
    // One shape is shared by clip, shadow and border so the outline, the shadow and the clipped
    // content line up; a 20dp radius is half the 40dp height, which fully rounds the ends.
    val pillShape = RoundedCornerShape(20.dp)

    // Modifier order sets the layout: the first padding is an outer margin outside the 40dp pill,
    // background is drawn inside the border, and the last padding(2.dp) matches the border width
    // so the content does not paint over it. The height stays 40dp whether or not the clear button
    // shows.
    Box(
        modifier =
            modifier
                .padding(start = 20.dp, end = 20.dp, top = 8.dp, bottom = 8.dp)
                .widthIn(max = 340.dp)
                .height(40.dp)  // ✅ Fixed height for all states
                .clip(pillShape)
                .shadow(elevation = 4.dp, shape = pillShape)
                .border(
                    BorderStroke(
                        width = 2.dp,
                        brush =
                            Brush.sweepGradient(
                                colorStops = *gradientStops,
                            ),
                    ),
                    shape = pillShape,
                )
                .background(colorResource(ColorRes.background_surface))
                .clickable(onClick = onQueryClick)
                .semantics { role = Role.Button }
                .padding(2.dp),
        contentAlignment = Alignment.TopStart,
    ) {
            // The row fills the 36dp inner height (40dp minus 2dp on each side) and centers its
            // children vertically, so the icon, text and button share one centered line.
            Row(
                modifier = Modifier.fillMaxHeight()
                    .padding(start=12.dp, top=0.dp, end = 8.dp, bottom=0.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                AiSearchIcon()
                Spacer(Modifier.width(4.dp))
                // An empty query counts as no query, so "" shows the placeholder. weight(1f,
                // false) lets the text shrink into the space that is left without forcing it to
                // fill that space, so a long query ends with an ellipsis on one line and the clear
                // button stays visible.
                Text(
                    text = if (query.isNullOrEmpty()) placeholderText else query,
                    modifier = Modifier.weight(1f,false),
                    color = textColor,
                    fontWeight = AlarmFontWeights.normal,
                    lineHeight = 21.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.textStyle(),
                )
                Spacer(Modifier.width(4.dp))
                // This uses the same null-or-empty test as the text above, so the clear button
                // appears only when real query text is shown, never beside the placeholder.
                if(!query.isNullOrEmpty()){
                    IconButton(
                        onClick = onClearClick,
                        modifier = Modifier.size(24.dp),
                    ) {
                        // The 20dp icon sits inside the 24dp button, which keeps the button's
                        // touch area slightly larger than the glyph.
                        Icon(
                            painter = painterResource(DrawableRes.icn_circle_x),
                            contentDescription = stringResource(AiSearchStrings.ai_search_reset_filters),
                            modifier = Modifier.size(20.dp),
                            tint = iconColor
                        )
                    }
                }
            }

    }
}

/**
 * The default set of color stops for the bubble's border.
 */
private val defaultBorderColorStops: Array<Pair<Float, Color>>
    @Composable
    @ReadOnlyComposable
    get() =
        arrayOf(
            0.0000000f to colorResource(AiSearchColors.ai_search_gradient_color_1),
            0.055555556f to colorResource(AiSearchColors.ai_search_gradient_color_2),
            0.3611111f to colorResource(AiSearchColors.ai_search_gradient_color_3),
            0.4722222f to colorResource(AiSearchColors.ai_search_gradient_color_4),
            0.6111111f to colorResource(AiSearchColors.ai_search_gradient_color_5),
            0.8611111f to colorResource(AiSearchColors.ai_search_gradient_color_5),
            1.0000000f to colorResource(AiSearchColors.ai_search_gradient_color_1),
        )
