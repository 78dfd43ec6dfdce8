/*
 * Defines composable lambdas for the car location screen. Two draw icons in the shared blue, and
 * two render CarLocationScreen with a fixed MapState and empty callbacks. The two screen lambdas
 * differ only in the fourth MapState argument.
 */
package app.cars.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.carstate.MapSource
import app.carstate.MapState
import app.icons.CommonIcon
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources

internal object CarLocationScreenComposables {

    /**
     * Colour and description are read from resources at composition time, so they follow the
     * current configuration.
     */
    val recenterIconLambda = @Composable {
        CommonIcon(
            iconRes = DrawableResources.icn_car,
            color = colorResource(id = ColorResources.car_location_blue),
            contentDescription = stringResource(id = StringResources.car_recenter),
        )
    }

    val directionsIconLambda = @Composable {
        CommonIcon(
            iconRes = DrawableResources.icn_car_directions,
            color = colorResource(id = ColorResources.car_location_blue),
            contentDescription = stringResource(id = StringResources.car_directions),
        )
    }

    /**
     * Every callback is empty, so taps, panning and map readiness change nothing.
     */
    private val carLocationContentLambda = @Composable {
        CarLocationScreen(
            state = MapState(false, null, true, true, mapSourceState = MapSource()),
            onRequestPermissionsResult = {},
            onDirectionsClick = {},
            onRecenterButtonClick = {},
            onUserPannedMap = {},
            onMapReady = {},
        )
    }

    /**
     * Same as carLocationContentLambda except that the fourth MapState argument is false instead
     * of true.
     */
    private val carLocationAltContentLambda = @Composable {
        CarLocationScreen(
            state = MapState(false, null, true, false, mapSourceState = MapSource()),
            onRequestPermissionsResult = {},
            onDirectionsClick = {},
            onRecenterButtonClick = {},
            onUserPannedMap = {},
            onMapReady = {},
        )
    }

}
