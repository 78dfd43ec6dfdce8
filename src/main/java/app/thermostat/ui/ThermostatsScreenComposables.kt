package app.thermostat.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.thermostat.ProHvacCardModel
import app.thermostat.ThermostatsScreenState as ThermostatState

object ThermostatsScreenComposables {

    /**
     * Previews
     */

    @Preview
    @Composable
    private fun ThermostatsScreenPreview() {
        // ThermostatState() uses its default values, and the callbacks do nothing, so the preview
        // renders with no view model.
        ThermostatsScreen(
            state = ThermostatState(),
            onResult = ::onBundleChanged,
            currentPagerIndexRelayer = ::onIndexSelected,
        )
    }

    /**
     * Placeholder callback for the preview.
     */
    private fun onBundleChanged(bundle: Bundle) {
    }

    /**
     * Placeholder callback for the preview.
     */
    private fun onIndexSelected(index: Int) {
    }

    @Preview
    @Composable
    private fun ProHvacCardPreview() {
        // Setting canScheduleNow to true makes the preview show both rows. logoImage is null, so
        // the card shows no logo.
        ProHvacCardContent(
            proHvacCardModel = ProHvacCardModel(
                logoImage = null,
                canScheduleNow = true,
            ),
        )
    }

    /**
     * This is public, so other files can embed the card preview as a composable slot.
     */
    val proHvacCardPreviewLambda: @Composable () -> Unit
        @Composable get() = {
            ProHvacCardPreview()
        }

    private val screenPreviewLambda: @Composable () -> Unit
        @Composable get() = {
            ThermostatsScreenPreview()
        }
}
