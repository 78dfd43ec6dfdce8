/*
 * Holds a stored composable lambda that places a ConfirmCancelBottomSheet at the bottom of a
 * full-size column painted with the theme's primary default background colour.
 */
package ai.nami.sdk.positioning.ui.position

import ai.nami.sdk.designsystem.theme.NamiSdkTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Suppress("ktlint.standard:property-naming")
internal val `lambda-928838434`: @Composable() (() -> Unit) = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = NamiSdkTheme.colors.backgroundDefaultPrimary),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // The callbacks passed here are empty lambdas, and wrapContentHeight keeps the sheet to
        // its own height so that Arrangement.Bottom can pin it to the lower edge.
        ConfirmCancelBottomSheet(
            modifier = Modifier.wrapContentHeight(),
            onClose = {},
            onConfirm = {},
        )
    }
}
