/*
 * Builds a fixed recommendations layout in Compose: a Lottie animation above a page title and
 * three check-marked hints, all read from string and raw resources. It also provides an IDE
 * preview that renders the screen-level composable with placeholder arguments. The content
 * composable takes no parameters and holds no state, so it shows the same text and animation every
 * time it is composed.
 */
package ai.nami.sdk.positioning.ui.recommendations

import ai.nami.sdk.designsystem.component.LottieImageView
import ai.nami.sdk.designsystem.component.NamiCheckedText
import ai.nami.sdk.designsystem.component.NamiPageTitle
import ai.nami.sdk.designsystem.theme.NamiSdkTheme
import ai.nami.sdk.ui.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
fun WidarRecommendationsPreview() {
    // Passes empty strings and fixed numbers only so the preview can render. The trailing false is
    // positional, so it binds to the parameter that follows onCompleteRecommendations.
    DefaultWidarRecommendationsScreen(
        title = "",
        recommendation = "",
        deviceType = 1,
        totalRecommendations = 22,
        onNavigationBack = {},
        onCompleteRecommendations = {},
        false
    )
}

@Composable
internal fun WidarRecommendationsContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(NamiSdkTheme.spaces.s16))
        // Full width with a 4:3 aspect ratio sets the animation's height from the available width;
        // for example, 360dp wide gives 270dp tall.
        LottieImageView(
            modifier = Modifier.fillMaxWidth().aspectRatio(4f / 3f),
            refRaw = R.raw.widar_animation_recommendation,
            true,
        )
        Spacer(modifier = Modifier.height(NamiSdkTheme.spaces.s24))
        // The horizontal padding applies only to this text block, so the animation above stays
        // edge to edge.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = NamiSdkTheme.spaces.s16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            NamiPageTitle(
                title = stringResource(id = R.string.widar_recommendations_title)
            )
            Spacer(modifier = Modifier.height(NamiSdkTheme.spaces.s16))
            // The checked items are separated by the smaller s8 spacing, while the title is
            // separated from them by s16.
            NamiCheckedText(
                text = stringResource(R.string.widar_recommendations_info_attach_base)
            )
            Spacer(modifier = Modifier.height(NamiSdkTheme.spaces.s8))
            NamiCheckedText(
                text = stringResource(R.string.widar_recommendations_info_wire_on_back)
            )
            Spacer(modifier = Modifier.height(NamiSdkTheme.spaces.s8))
            NamiCheckedText(
                text = stringResource(R.string.widar_recommendations_info_keep_area_clear)
            )
        }
    }
}
