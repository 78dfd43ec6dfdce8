/*
 * Draws a full-screen, vertically centred referral view with a fixed logo. When the state carries
 * a title resource, it also shows a centred title of up to two lines. Taps anywhere on the column
 * go to onClick, which does nothing by default.
 */
package app.referral

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.resources2.DrawableResources
import app.commonui.theme.AppTheme
import referralui.ReferralUiState as ReferralState

@Composable
fun ReferralScreen(
    uiState: ReferralState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // fillMaxSize and clickable are chained after the caller's modifier. This makes the tap target
    // cover the whole screen area, including the empty space around the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // With a null contentDescription, accessibility services treat the logo as decorative.
        Image(
            painter = painterResource(DrawableResources.remax_logo_cmyk),
            contentDescription = null,
            modifier = Modifier
                .height(80.dp)
                .padding(vertical = 10.dp)
        )
        // -1 means there is no title to show
        if (uiState.titleResId != -1) {
            // titleResId is resolved as a string resource, and maxLines = 2 cuts off any longer
            // title.
            Text(
                text = stringResource(uiState.titleResId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, bottom = 15.dp),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = AppTheme.bodyTextStyle
            )
        }
    }
}
