/*
 * Holds ready-made composable lambdas and no-op callbacks for the location screen, each created
 * once when this object is initialised, so callers get the same instance on every access and every
 * recomposition. Each public lambda only calls a private render function that draws one piece: a
 * padded string-resource text, a chevron icon or a list divider. The private preview lambda builds
 * a whole LocationScreen from fixed sample values and the no-op callbacks declared here.
 */
package app.ambient.utils

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.commonui.theme.AlarmBrandingColors
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.icons.ChevronEndIcon
import app.resources2.StringResources
import app.ui.component.Button2
import app.ui.component.ListItem
import alarmmode.location.OptedInLocationSharing
import kotlinx.collections.immutable.persistentListOf

object LocationScreenSingletons {
    /**
     * These empty callbacks do nothing when invoked; they exist so the preview can fill
     * LocationScreen's action parameters.
     */
    private val onFirstAction = {}

    private val onSecondAction = {}

    private val onThirdAction = {}

    private val onFourthAction = {}

    /**
     * Ignores the checked value, so toggling in the preview changes nothing.
     */
    private fun onToggleChange(checked: Boolean) {}

    private val onFifthAction = {}

    private val onSixthAction = {}

    private val onRequestLocation = {}

    /**
     * Each of these lambdas wraps a private render function, so only the lambda, not the function,
     * is reachable from outside.
     */
    val disableButtonLambda: @Composable () -> Unit = { renderDisableButton() }

    val descriptionLambda: @Composable () -> Unit = { renderLocationServicesDescription() }

    private val previewScreenLambda: @Composable () -> Unit = { renderPreviewScreen() }

    val toggleLambda: @Composable () -> Unit = { renderToggle() }

    val optimizationTextLambda: @Composable () -> Unit = { renderLocationOptimizationText() }

    val sectionDividerLambda: @Composable () -> Unit = { renderSectionDivider() }

    val emptyContentLambda: @Composable () -> Unit = { renderEmptyDivider() }

    val disableOthersTextLambda: @Composable () -> Unit = { renderDisableOthersText() }

    @Composable
    private fun renderLocationOptimizationText() {
        // String resource — location_optimization_text
        val text = stringResource(StringResources.location_optimization_text)
        // Same 16 dp side and 8 dp vertical padding as the long description text.
        val modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        Text(text = text, modifier = modifier)
    }

    @Composable
    private fun renderDisableOthersText() {
        // String resource — disable_location_services_for_others_text
        val text = stringResource(StringResources.disable_location_services_for_others_text)
        // The 16 dp bottom padding is larger than the 4 dp top padding, which leaves extra space
        // below this text.
        val modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp)
        val style = AppTheme.textStyle()
        Text(text = text, modifier = modifier, style = style)
    }

    @Composable
    private fun renderLocationServicesDescription() {
        // String resource — location_services_long_description
        val text = stringResource(StringResources.location_services_long_description)
        val modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        Text(text = text, modifier = modifier)
    }

    @Composable
    private fun renderSectionDivider() {
        // Draws only a chevron icon, the same thing renderEmptyDivider draws.
        ChevronEndIcon()
    }

    @Composable
    private fun renderDisableButton() {
        // String resource — disable_location_services_button_text
        val text = stringResource(StringResources.disable_location_services_button_text)
        val modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
        val style = AppTheme.textStyle()
        val fontWeight = AlarmFontWeights.bold
        // Bold weight and the branding action color make this text look like a button, but it has
        // no click handling of its own.
        val color = AlarmBrandingColors.brandingColor.action
        Text(text = text, modifier = modifier, color = color, fontWeight = fontWeight, style = style)
    }

    @Composable
    private fun renderEmptyDivider() {
        ChevronEndIcon()
    }

    @Composable
    private fun renderToggle() {
        // Draws a list divider and no switch, despite the function's name.
        ListItem.divider()
    }

    @Composable
    private fun renderPreviewScreen() {
        // Location screen filled with sample values and no-op callbacks
        val positiveConfig = OptedInLocationSharing(false)
        // A one-element persistent list that pairs the sharing state with the no-op request
        // callback.
        val standardConfig = persistentListOf(positiveConfig to onRequestLocation)
        // Adapts the private function to the (Boolean) -> Unit parameter type that LocationScreen
        // takes.
        val legacyConfig: (Boolean) -> Unit = { onToggleChange(it) }
        // Passes its arguments by position, so their order must match LocationScreen's parameter
        // list exactly.
        LocationScreen(true, true, true, legacyConfig, "Jordan's Google sdk_gphone64_arm64", onFirstAction, standardConfig, true, onSecondAction, true, onThirdAction, "Samsung", Button2.ButtonState.Default, onFourthAction, true, true, true, onFifthAction, onSixthAction)
    }
}
