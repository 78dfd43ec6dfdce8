package com.lorvirio.alarmmobile.android.feature.solar.ui

import androidx.compose.runtime.Composable
import app.resources2.ColorResources
import app.resources2.DrawableResources

/**
 * Singleton composable lambdas for the solar screen icons.
 * Constructed once at class-load time — never inside @Composable bodies.
 */
internal object SolarScreenSingletons {
    /**
     * Created once with the object, so every caller receives the same lambda instance rather than
     * a new one per composition.
     */
    val treeIconLambda: @Composable () -> Unit = {
        paintedIconPublic(DrawableResources.icn_tree, ColorResources.green)
    }
    val carLowfuelIconLambda: @Composable () -> Unit = {
        paintedIconPublic(DrawableResources.icn_car_lowfuel, ColorResources.solar_gallons_saved_icon_color)
    }
}
