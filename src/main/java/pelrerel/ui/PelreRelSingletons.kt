/*
 * Holds one shared composable lambda, run in an AnimatedVisibilityScope, that fills its whole area
 * with the overlay_thick color. Because it lives in an object, every caller reuses the same lambda
 * instance.
 */
package pelrerel.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.res.ColorRes

internal object PelreRelSingletons {
    val lambda: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(ColorRes.overlay_thick))
            )
        }

}
