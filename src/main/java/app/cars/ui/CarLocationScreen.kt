/*
 * Shows the car's location on a full-screen map and stacks floating action buttons in the
 * bottom-end corner. It also asks for fine location permission when the state flags it. Map,
 * button and permission-dialog events leave only through callbacks, and the only thing kept here
 * is the remembered permission launcher. The caller therefore has to update MapState, for example
 * by turning requestLocationPermission off again, before a later request can fire.
 */
package app.cars.ui

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.carstate.MapSource
import app.carstate.MapState
import app.res.ColorRes
import com.google.android.gms.maps.GoogleMap as MapHandle

@Composable
fun CarLocationScreen(
    state: MapState<MapSource>,
    onRequestPermissionsResult: (Boolean) -> Unit,
    onDirectionsClick: () -> Unit,
    onRecenterButtonClick: () -> Unit,
    onUserPannedMap: () -> Unit,
    onMapReady: (MapHandle) -> Unit,
    modifier: Modifier = Modifier
) {
    // The launcher is remembered across recompositions and passes the granted-or-denied boolean
    // straight to onRequestPermissionsResult.
    val requestPermission = rememberLauncherForActivityResult(
        RequestPermission(),
        onRequestPermissionsResult
    )
    // Because the effect is keyed on the flag, it runs on first composition and then only when the
    // flag changes. A request fires on entry if the flag is already true and again on each
    // false-to-true change, not on every recomposition.
    LaunchedEffect(state.requestLocationPermission) {
        if (state.requestLocationPermission) {
            requestPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
    // Box draws its children in order, so the buttons declared after the map are layered on top of
    // it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        CarCommonMap(
            state = state,
            onMapReady = onMapReady,
            onUserPannedMap = onUserPannedMap,
            modifier = Modifier.fillMaxSize()
        )
        MapActionButtons(
            showRecenterButton = state.showRecenterButton,
            onDirectionsClick = onDirectionsClick,
            onRecenterButtonClick = onRecenterButtonClick
        )
    }
}

@Composable private fun MapActionButtons(
    showRecenterButton: Boolean,
    onDirectionsClick: () -> Unit,
    onRecenterButtonClick: () -> Unit
) {
    // fillMaxSize followed by wrapContentSize(BottomEnd) pins the column to the box's bottom-end
    // corner, and padding then insets it 25dp from the end and bottom edges. spacedBy puts 25dp
    // between the buttons when both are shown.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.BottomEnd)
            .padding(end = 25.dp, bottom = 25.dp),
        verticalArrangement = Arrangement.spacedBy(25.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // When the recenter button is hidden, the directions button is the column's only child and
        // stays in the same bottom-end corner.
        if (showRecenterButton) {
            FloatingActionButton(
                onClick = onRecenterButtonClick,
                backgroundColor = colorResource(ColorRes.background_surface),
                content = CarLocationScreenComposables.recenterIconLambda
            )
        }
        FloatingActionButton(
            onClick = onDirectionsClick,
            backgroundColor = colorResource(ColorRes.background_surface),
            content = CarLocationScreenComposables.directionsIconLambda
        )
    }
}
