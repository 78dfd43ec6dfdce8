/*
 * Shows a water valve device as a Compose card whose body is drawn in Compose and whose overlay is
 * a classic View. ZalneRoFeatureCard builds the overlay adapter from the model, routes its clicks
 * through a forwarder to the delegate, and passes both the body and the view to CardWithOverlay.
 * ValveCard plays a single progress sweep each time loading starts and pulses the icon and status
 * while polling. The status line is a string resource filled with the status colour as hex, then
 * parsed as HTML.
 */
package app.water.compose

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorvirio.alarmmobile.android.feature.water.presenter.WaterUsageFormatter
import com.lorvirio.alarmmobile.commonui.view.card.CardOverlayView
import app.ui.component.PulseAnimation
import app.res.ColorRes
import app.ui.component.ProgressIndicators
import app.ui.component.CardWithHeader
import app.ui.component.CardWithOverlay
import app.water.ui.WaterMeterActionForwarder
import app.water.ui.ZalneRoCard
import app.util2.ResourceCollections
import app.commonui.theme.AppTheme
import app.water.device.OverlayClickDelegate
import calvania.WaterMeterValveCardModel as ZalneRoCardModel

@Composable
internal fun ZalneRoFeatureCard(
    zalneRoModel: ZalneRoCardModel,
    delegate: OverlayClickDelegate,
    onCardClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Remembered without keys, so the same view instance is reused as the overlay on every
    // recomposition.
    val view = remember { CardOverlayView(context) }
    // Also keyless: the forwarder keeps the delegate from the first composition, even if a
    // different delegate is passed later.
    val forwarder = remember { WaterMeterActionForwarder(delegate) }
    // The adapter is rebuilt on each recomposition from the current model and attached to the
    // remembered view. This keeps the overlay in step with the latest description, valve state and
    // id. The !! throws if the status resources come back null.
    val adapter = ZalneRoCard(
        view,
        context,
        zalneRoModel.deviceDescription,
        zalneRoModel.waterMeterValveState,
        zalneRoModel.id,
        ResourceCollections.zalneRoStatusResources(context)!!,
    ).apply { setListener(forwarder) }
    view.setCardOverlayAdapter(adapter)
    CardWithOverlay(
        {
            // Keyed on the callback and the model, so ValveCard gets a new lambda only when one of
            // them changes.
            val onClick = remember(onCardClick, zalneRoModel) {
                { onCardClick(zalneRoModel.id) }
            }
            ValveCard(
                title = zalneRoModel.deviceDescription,
                subtitle = formatStatusHtml(context, zalneRoModel.valveAndCapitalizedStatusDescriptionResId, zalneRoModel.deviceStatusColorHd),
                iconRes = zalneRoModel.iconHd,
                iconColor = Color(zalneRoModel.deviceStatusColorHd),
                isLoading = zalneRoModel.isLoading,
                isPolling = zalneRoModel.isPolling,
                onClick = onClick,
            )
        },
        overlay = view,
        visible = zalneRoModel.showOverlay,
        modifier = modifier,
    )
}

@Composable
private fun ValveCard(
    title: String,
    subtitle: AnnotatedString,
    @DrawableRes iconRes: Int,
    iconColor: Color,
    isLoading: Boolean,
    isPolling: Boolean,
    onClick: () -> Unit,
) {
    // `animating` decides whether the bar is drawn. When an animation finishes, the listener hides
    // the bar and resets the target to 0, so the value then eases back to 0 while hidden.
    var animating by remember { mutableStateOf(false) }
    var targetProgress by remember { mutableFloatStateOf(0f) }
    val animatedProgress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        finishedListener = { animating = false; targetProgress = 0f },
    )

    // Runs only when isLoading changes. A change to false does nothing, so a started sweep runs on
    // to 1 instead of stopping when loading ends.
    LaunchedEffect(isLoading) {
        if (isLoading) {
            animating = true
            targetProgress = 1f
        }
    }

    CardWithHeader(
        headerTitle = title,
    ) {
        // The whole column takes taps but shows no ripple or other indication.
        Column(
            modifier = Modifier.clickable(interactionSource = null, indication = null, onClick = onClick),
        ) {
            if (animating) {
                ProgressIndicators.OutwardProgressIndicator(progress = animatedProgress)
            } else {
                // Fills a 4 dp strip where the indicator would otherwise be drawn.
                Spacer(Modifier.height(4.dp).fillMaxWidth())
            }
            PulseAnimation(isActive = isPolling) {
                ValveIconAndText(
                    iconRes = iconRes,
                    iconColor = iconColor,
                    text = subtitle,
                )
            }
        }
    }
}

@Composable
private fun ValveIconAndText(
    @DrawableRes iconRes: Int,
    iconColor: Color,
    text: AnnotatedString,
) {
    val iconPainter = painterResource(id = iconRes)
    // The icon is 80 dp wide with 8 dp padding on every side, followed by another 8 dp gap before
    // the text.
    val imageSize = Dp(80f)
    val imagePadding = 8.dp
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Icon(
            painter = iconPainter,
            contentDescription = "",
            tint = iconColor,
            modifier = Modifier.padding(imagePadding).width(imageSize),
        )
        Spacer(modifier = Modifier.width(imagePadding))

        val innerContentTextStyle = AppTheme.contentTextStyle()
        // Long statuses are cut to three lines and end with an ellipsis.
        Text(
            text = text,
            color = colorResource(ColorRes.text_primary),
            style = innerContentTextStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
    }
}

/** Formats the status string with the status color and parses the result as HTML. */
private fun formatStatusHtml(
    context: Context,
    @StringRes statusDescriptionResId: Int,
    statusColorHd: Int,
): AnnotatedString {
    // The colour int is turned into a hex string and passed as the format argument to the
    // resource. For example, a red status colour is inserted into the template's colour
    // placeholder, and fromHtml turns the resulting markup into styled spans.
    val colorHex = WaterUsageFormatter.formatColorHex(statusColorHd)
    val fullText = context.getString(statusDescriptionResId, colorHex)
    return AnnotatedString.fromHtml(fullText)
}
