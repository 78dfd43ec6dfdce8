/*
 * Holds two shared composable lambdas: one draws CarCommonMap from a fixed MapState with no-op
 * callbacks, the other shows a centered progress spinner in the branding accent color. As object
 * properties, each lambda is created once and reused by every caller.
 */
package app.cars.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import app.carstate.MapSource
import app.carstate.MapState
import app.resources2.R2

object CarCommonMapSingletons {
    val mapLambda: @Composable () -> Unit = {
        val mapState = MapState(false, null, true, true, mapSourceState = MapSource())

        CarCommonMap(
            mapState,
            {},
            {}
        )
    }

    val indicatorLambda: @Composable () -> Unit = {
        Box(
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = colorResource(id = R2.ColorResources.branding_accent)
            )
        }
    }
}
