/*
 * Renders one step of a BLE device installation flow entirely from a BleInstallationStepUiModel,
 * keeping no state of its own, so each recomposition redraws from whatever the model holds.
 * BleInstallationStep stacks a scrollable content area above a column of up to three buttons. The
 * content area goes through BleContentContainer, which shows either a spinner or a tinted icon,
 * then a title, descriptions and an optional dismiss link. Each optional element is drawn only
 * when its resource id in the model is non-null. Click callbacks are passed straight down
 * unchanged, and the dismiss link is wired to onRetry.
 */
package torridex

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.commonui.theme.AppTheme
import app.res.StringRes
import app.resources2.R2.ColorResources
import app.ui.component.Button2 as Button
import app.ui.component.ProgressIndicators
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.BleInstallationStepUiModel
import com.lorvirio.alarmmobile.commonui.compose.modifier.autoMirror

@Composable
fun BleInstallationStep(
    model: BleInstallationStepUiModel,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
    onButtonOne: () -> Unit = {},
    onButtonTwo: () -> Unit = {},
    onButtonThree: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1.0f) gives this box all height left over after the buttons are measured, so the
        // buttons stay at the bottom and the content area shrinks to fit.
        Box(
            modifier = Modifier.weight(1.0f),
            contentAlignment = Alignment.TopStart,
        ) {
            // A single-item LazyColumn lets the whole content block scroll when it is taller than
            // the space the weighted box leaves, for example on short screens.
            LazyColumn {
                item {
                    // The content's dismiss link fires onRetry, so a caller that supplies only
                    // onRetry gets that behaviour from the dismiss text button.
                    BleContentContainer(
                        model = model,
                        onDismiss = onRetry,
                    )
                }
            }
        }
        // The numbered callbacks map to model labels as one to primary, two to secondary and three
        // to third.
        BleInstallationStepButtons(
            model = model,
            onButtonOneClick = onButtonOne,
            onButtonTwoClick = onButtonTwo,
            onButtonThreeClick = onButtonThree,
        )
    }
}

@Composable
private fun BleInstallationStepButtons(
    model: BleInstallationStepUiModel,
    modifier: Modifier = Modifier,
    onButtonOneClick: () -> Unit = {},
    onButtonTwoClick: () -> Unit = {},
    onButtonThreeClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Buttons are emitted top to bottom as third, secondary, then primary, so the primary
        // action sits lowest. A null label skips that button entirely and leaves no gap.
        model.thirdButtonLabelResource?.let { stringResId ->
            Button.Default(
                text = stringResource(stringResId),
                onClick = onButtonThreeClick,
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 4.dp,
                ),
                state = Button.ButtonState.Default,
            )
        }
        model.secondaryButtonLabelResource?.let { stringResId ->
            Button.Default(
                text = stringResource(stringResId),
                onClick = onButtonTwoClick,
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 4.dp,
                ),
                state = Button.ButtonState.Default,
            )
        }
        // Only the primary button uses the Branded style; the other two use Default.
        model.primaryButtonLabelResource?.let { stringResId ->
            Button.Branded(
                text = stringResource(stringResId),
                onClick = onButtonOneClick,
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 4.dp,
                ),
                state = Button.ButtonState.Default,
            )
        }
    }
}

@Composable
private fun BleInstallationStepDrawableContainer(
    model: BleInstallationStepUiModel,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        val graphicRes = model.imageResource
        val graphicColor = model.tintResource
        // Branch order matters: isLoading is checked first, so a model with isLoading true and an
        // image set shows only the spinner.
        when {
            model.isLoading -> {
                BleInstallationStepSpinnerContainer()
            }

            // The icon needs both an image and a tint; if either is null the box is left empty and
            // only its top padding remains.
            graphicRes != null && graphicColor != null -> {
                // A missing image description falls back to the empty_string resource rather than
                // passing null.
                BleInstallationStepGraphicContainer(
                    iconRes = graphicRes,
                    tint = colorResource(graphicColor),
                    contentDescription = stringResource(
                        model.imageDescriptionResource ?: StringRes.empty_string
                    ),
                )
            }

            else -> {
                // NOOP
            }
        }
    }
}

@Composable
private fun BleInstallationStepGraphicContainer(
    @DrawableRes iconRes: Int,
    tint: Color,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    Box(
        modifier = modifier.size(70.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Draws a filled circle over the whole 70dp box in the tint colour at 20% alpha, forming a
        // pale disc behind the 40dp icon, which uses the same tint at full strength.
        Canvas(
            modifier = Modifier.matchParentSize(),
            onDraw = {
                drawCircle(
                    color = tint.copy(
                        alpha = 0.2F
                    )
                )
            }
        )
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            modifier = Modifier
                .size(40.dp)
                .autoMirror(),
            tint = tint,
        )
    }
}

@Composable
fun BleInstallationStepSpinnerContainer(
    modifier: Modifier = Modifier,
) {
    ProgressIndicators.CircularProgressIndicator(
        modifier = modifier,
    )
}

@Composable
fun BleContentContainer(
    model: BleInstallationStepUiModel,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 50dp top padding is applied even when the drawable container shows nothing.
        BleInstallationStepDrawableContainer(
            model = model,
            modifier = Modifier.padding(top = 50.dp),
        )
        // A null title falls back to the empty_string resource, so the Text and its padding are
        // still laid out.
        Text(
            text = stringResource(model.titleResource ?: StringRes.empty_string),
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
            textAlign = TextAlign.Center,
            style = AppTheme.titleStyle,
        )
        // mainDescriptionResource is passed to stringResource without a fallback, so the model
        // must always supply it.
        Text(
            text = stringResource(model.mainDescriptionResource),
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
            textAlign = TextAlign.Center,
            style = AppTheme.bodyStyle,
        )
        // The secondary description is drawn only when present, below the main description and in
        // the same body style.
        model.secondaryDescriptionResource?.let { subtitleResId ->
            Text(
                text = stringResource(subtitleResId),
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
                textAlign = TextAlign.Center,
                style = AppTheme.bodyStyle,
            )
        }
        // The dismiss button appears only when dismissTextResource is non-null.
        model.dismissTextResource?.let { dismissText ->
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                ),
            ) {
                // The dismiss label takes the branding action button colour from resources instead
                // of the TextButton's default content colour.
                Text(
                    text = stringResource(dismissText),
                    color = colorResource(ColorResources.branding_action_button),
                    style = AppTheme.bodyStyle,
                )
            }
        }
    }
}
