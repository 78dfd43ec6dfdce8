/*
 * Holds one composable lambda that draws PriviRaTripAlertsScreen from a UI state. It uses the
 * system group's time zone, or the device default when that is null.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import androidx.compose.runtime.Composable
import app.carstate.PriviRaTripAlertsUiState
import app.ambient.data.SystemGroupStoreDelegate
import app.cars.ui.PriviRaTripAlertsScreen
import java.util.TimeZone

object PriviRaTripAlertsComposables {

    val composableLambda: @Composable (PriviRaTripAlertsUiState) -> Unit =
        { uiState ->
            PriviRaTripAlertsScreen(uiState, SystemGroupStoreDelegate().getTimeZone() ?: TimeZone.getDefault())
        }
}
