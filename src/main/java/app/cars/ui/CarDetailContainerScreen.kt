/*
 * Builds a car status panel from a single CallEvent. A full-width column, padded at the top, holds
 * a row that places the arming and engine indicators side by side, with the fuel indicator below
 * it. Every value comes from the passed state, and the time zone goes only to the engine
 * indicator, alongside its date.
 */
package app.cars.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.carstate.CallEvent
import app.res.DimenRes
import java.util.TimeZone

@Composable
fun CarDetailContainerScreen(
    state: CallEvent,
    timeZone: TimeZone,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(
                    DimenRes.simple_dimen_16
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row's bottom padding uses the same dimension as the column's top padding, which
        // gives even spacing above the row and between the row and the fuel indicator.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = dimensionResource(
                        DimenRes.simple_dimen_16
                    )
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both indicators take weight(1f), so each gets half of the row's width whatever its
            // content measures.
            CarArmingStateIndicator(
                armingState = state.armingState,
                isArmingStateSupported = state.isArmed,
                modifier = Modifier.weight(1f)
            )
            CarEngineStatusIndicator(
                engineOn = state.isEngineOn,
                date = state.engineDate,
                timeZone = timeZone,
                modifier = Modifier.weight(1f)
            )
        }
        // Visibility is passed in as a flag instead of the call being skipped here, so the fuel
        // indicator is always composed and handles hiding itself.
        CarFuelIndicator(
            fuelState = state.fuelLevel,
            visible = state.isFuelEnabled
        )
    }
}
