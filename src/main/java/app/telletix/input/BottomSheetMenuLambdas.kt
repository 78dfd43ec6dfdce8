/*
 * Holds composable lambdas: three draw the photo, camera and file icons, three draw empty spacers,
 * and a private one composes BottomSheetMenu with fixed arguments and empty callbacks. Every icon
 * and every spacer takes its size from the same size24 token, so an icon slot and a spacer slot
 * take equal room.
 */
package app.telletix.input

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.color.resolveTintColorFor
import app.theme.Spacing
import app.theme.icons

object BottomSheetMenuLambdas {
    /**
     * The tint starts from the ambient LocalContentColor and goes through resolveTintColorFor with
     * the same painter, so the icon follows the content color of the surface it is drawn on. A
     * null contentDescription leaves it unannounced by accessibility services.
     */
    val lambda1: @Composable () -> Unit = {
        val iconSize = Modifier.size(Spacing.SizeTokens.size24)
        Icon(
            painter = MaterialTheme.icons.photo,
            contentDescription = null,
            modifier = iconSize,
            tint = LocalContentColor.current.resolveTintColorFor(MaterialTheme.icons.photo)
        )
    }

    /**
     * Draws nothing and only reserves the square that an icon lambda would fill.
     */
    val lambda2: @Composable () -> Unit = {
        Spacer(Modifier.size(Spacing.SizeTokens.size24))
    }

    val lambda3: @Composable () -> Unit = {
        val iconSize = Modifier.size(Spacing.SizeTokens.size24)
        Icon(
            painter = MaterialTheme.icons.camera,
            contentDescription = null,
            modifier = iconSize,
            tint = LocalContentColor.current.resolveTintColorFor(MaterialTheme.icons.camera)
        )
    }

    val lambda4: @Composable () -> Unit = {
        Spacer(Modifier.size(Spacing.SizeTokens.size24))
    }

    val lambda5: @Composable () -> Unit = {
        val iconSize = Modifier.size(Spacing.SizeTokens.size24)
        Icon(
            painter = MaterialTheme.icons.file,
            contentDescription = null,
            modifier = iconSize,
            tint = LocalContentColor.current.resolveTintColorFor(MaterialTheme.icons.file)
        )
    }

    val lambda6: @Composable () -> Unit = {
        Spacer(Modifier.size(Spacing.SizeTokens.size24))
    }

    // Bottom sheet menu whose callbacks do nothing
    private val lambda7: @Composable () -> Unit = {
        BottomSheetMenu(
            true,
            3,
            {},
            {},
            {},
            DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        )
    }
}
