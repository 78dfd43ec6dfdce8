package app.thermostat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.R2
import app.thermostat.HumidityCardModel
import app.ui.component.ListItem

@Composable
fun HumidityCardContent(humidityCardModel: HumidityCardModel) {
    // The model's humidity text is the format argument of x_percentage. Turning the divider off
    // keeps the card standalone.
    ListItem.defaultListItem(
        titleText = stringResource(R2.string.thermostat_humidity),
        descriptionText = stringResource(id = R2.string.x_percentage, humidityCardModel.humidity),
        icon = HumidityCardComposables.iconLambda,
        showDivider = false,
    )
}
