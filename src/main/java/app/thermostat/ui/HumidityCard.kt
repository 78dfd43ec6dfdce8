/*
 * Shows the humidity reading as one list row with a title and a leading icon, and no divider.
 */
package app.thermostat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.R2
import app.thermostat.HumidityCardModel
import app.ui.component.ListItem

@Composable
fun HumidityCardContent(humidityCardModel: HumidityCardModel) {
    ListItem.Default(
        title = stringResource(R2.string.thermostat_humidity),
        subtitle = stringResource(id = R2.string.x_percentage, humidityCardModel.humidity),
        leading = HumidityCardComposables.iconLambda,
        showDivider = false,
    )
}
