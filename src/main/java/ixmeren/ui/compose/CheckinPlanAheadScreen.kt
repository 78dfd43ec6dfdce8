/*
 * Builds a full-screen Compose layout with a close icon at the top, a heading, three icon-and-text
 * rows and a branded button. The public composable measures the space left after system insets,
 * stacks the parts in a scrolling column and fills each part through three private helpers. It
 * keeps no state of its own beyond the remembered scroll position. The two callbacks are passed
 * straight through to the close icon and the button.
 */
package ixmeren.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.commonui.theme.AlarmBrandingColors
import app.res.ColorRes
import app.res.DimenRes
import app.res.DrawableRes
import app.pelrerel.res.DimenResources
import app.pelrerel.res.DrawableResources
import app.pelrerel.res.PelreRelStringIds
import app.ui.component.Button2
import app.ui.component.ListItem

/**
 * onCancel runs when the close icon is tapped and onProceed when the bottom button is tapped; the
 * caller's modifier applies only to the outer constraint box.
 */
@Composable
fun CheckinPlanAheadScreen(
    onCancel: () -> Unit,
    onProceed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // maxHeight here is the height left after safe-drawing insets. The sum subtracted below is the
    // close row: the small glyph plus its medium-large padding above and below. It also removes
    // the single large spacedBy gap between that row and the body. With 800dp available, a 24dp
    // glyph, 16dp padding and a 24dp gap, the body gets at least 800 - 24 - 32 - 24 = 720dp. On
    // very short screens the result is clamped to 0dp.
    BoxWithConstraints(modifier.safeDrawingPadding().fillMaxSize()) {
    // The body is at least as tall as the viewport below the close row.
    val bodyMinHeight = (
        maxHeight -
            dimensionResource(DimenRes.glyph_size_small) -
            dimensionResource(DimenResources.safety_button_padding_medium_large) * 2 -
            dimensionResource(DimenResources.safety_button_padding_large)
        ).coerceAtLeast(0.dp)
    // The column scrolls, so its children are measured with unbounded height. fillMaxSize
    // therefore only constrains the width.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenResources.safety_button_padding_large)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The padding on every side of this row is the same value counted twice in bodyMinHeight.
        // Changing it means changing that sum too.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(
                    dimensionResource(DimenResources.safety_button_padding_medium_large),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The size here must stay the glyph dimension used in bodyMinHeight, or the body's
            // minimum height will no longer match the space below this row.
            Icon(
                painterResource(DrawableRes.icn_close),
                stringResource(PelreRelStringIds.safety_button_back),
                Modifier
                    .size(dimensionResource(DimenRes.glyph_size_small))
                    .clickable(onClick = { onCancel() }),
                tint = LocalContentColor.current,
            )
        }
        // Inside the scroll, heightIn(min) is what gives this column a fixed target height.
        // Without it, the weighted spacer below would have no space to fill.
        Column(
            Modifier
                .fillMaxSize()
                .heightIn(min = bodyMinHeight)
                .padding(
                    horizontal = dimensionResource(DimenResources.safety_button_padding_large),
                ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenResources.safety_button_padding_large)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PlanAheadHeading()

            PlanAheadParagraph(
                title = stringResource(PelreRelStringIds.safety_button_virtual_checkin_title),
                text = stringResource(PelreRelStringIds.safety_button_virtual_checkin_text),
                painter = painterResource(DrawableResources.icn_virtual_checkin),
            )
            PlanAheadParagraph(
                title = stringResource(PelreRelStringIds.safety_button_flexible_help_title),
                text = stringResource(PelreRelStringIds.safety_button_flexible_help_text),
                painter = painterResource(DrawableResources.icn_flexible_help),
            )
            PlanAheadParagraph(
                title = stringResource(PelreRelStringIds.safety_button_greater_awareness_title),
                text = stringResource(PelreRelStringIds.safety_button_greater_awareness_text),
                painter = painterResource(DrawableResources.icn_greater_awareness),
            )
            // With fill = true, the spacer takes whatever height the minimum leaves after the
            // other children, which pushes the button to the bottom of the screen. When the
            // content is taller than the minimum, the spacer gets no height and the body scrolls
            // instead. Its spacedBy gaps on both sides remain.
            Spacer(Modifier.weight(1f, true))

            // The extra bottom padding keeps the button off the lower edge once the spacer has
            // pushed it down.
            PlanAheadButton(
                modifier = Modifier.padding(
                    bottom = dimensionResource(DimenResources.safety_button_padding_x_large),
                ),
                onProceed = onProceed,
            )
        }
    }
    }
}

@Composable
private fun PlanAheadButton(modifier: Modifier = Modifier, onProceed: () -> Unit) {
    Box(
        modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // onProceed is handed to the button unchanged, with no wrapping lambda.
        Button2.Branded(
            stringResource(PelreRelStringIds.safety_button_check_in_get_started),
            onProceed,
            size = Button2.ButtonSize.Large,
            state = Button2.ButtonState.Default,
        )
    }
}

@Composable
private fun PlanAheadHeading() {
    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenResources.safety_button_padding_medium)),
    ) {
        // Modifier order matters here. size sets the outer box, background paints the circle at
        // that full size, and padding then shrinks the glyph inside the circle.
        Icon(
            painterResource(DrawableResources.icn_date_day),
            stringResource(PelreRelStringIds.safety_button_plan_ahead_title),
            modifier = Modifier
                .size(dimensionResource(DimenRes.glyph_size_extra_large_button))
                .background(
                    color = AlarmBrandingColors.brandingColor.primary,
                    shape = CircleShape,
                )
                .padding(dimensionResource(DimenResources.safety_button_padding_medium)),
            tint = colorResource(ColorRes.gray_0),
        )

        // This text repeats the string used as the icon's content description above.
        Text(
            text = stringResource(PelreRelStringIds.safety_button_plan_ahead_title),
            fontWeight = AlarmFontWeights.bold,
            textAlign = TextAlign.Center,
            style = AppTheme.headingTextStyle,
        )
    }
}

@Composable
private fun PlanAheadParagraph(title: String, text: String, painter: Painter) {
    // The row is given a transparent container and no divider, so the three rows sit directly on
    // the screen background. The leading icon reuses the title as its content description.
    ListItem.Default(
        title,
        subtitle = text,
        leading = {
            Icon(
                painter,
                contentDescription = title,
                modifier = Modifier
                    .size(dimensionResource(DimenRes.glyph_size_small)),
                tint = AlarmBrandingColors.brandingColor.primary,
            )
        },
        containerColor = Color.Transparent,
        showDivider = false,
    )
}
