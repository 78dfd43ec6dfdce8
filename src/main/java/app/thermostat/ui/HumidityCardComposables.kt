/*
 * Holds the humidity card's leading icon and its preview. iconLambda wraps the private icon
 * composable so HumidityCardContent can pass it as a slot, and the preview renders that card with
 * sample data.
 */
package app.thermostat.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import app.res.ColorRes
import app.resources2.R2
import app.thermostat.HumidityCardModel

object HumidityCardComposables {

    /**
     * Previews
     */

    @Preview
    @Composable
    private fun HumidityCardPreview() {
        HumidityCardContent(
            HumidityCardModel(
                humidity = "0",
            ),
        )
    }

    private val previewLambda: @Composable () -> Unit
        @Composable get() = {
            HumidityCardPreview()
        }

    /**
     * Icons
     */

    @Composable
    private fun HumidityIcon() {
        // Because contentDescription is null, accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(R2.drawable.icn_humidity),
            contentDescription = null,
            tint = colorResource(ColorRes.adc_accent_blue),
        )
    }

    val iconLambda: @Composable () -> Unit
        /**
         * The getter builds a new lambda on each read.
         */
        @Composable get() = {
            HumidityIcon()
        }
}
