/*
 * Shows a clickable 16:9 thumbnail loaded from a URL, with optional timestamp and count overlays.
 * The async painter's state is collected as Compose state. Once loading succeeds,
 * hasOffAspectRatio compares the image's intrinsic ratio with 16:9. When they differ, a blurred,
 * cropped copy of the same painter is drawn behind the fitted image to fill the empty bars. A
 * spinner appears while the state is Loading, and Box children draw in order, so later overlays
 * cover earlier layers.
 */
package aisearch.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.ui.component.ProgressIndicators
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import kotlin.math.abs

// 16:9
private const val THUMBNAIL_ASPECT_RATIO = 16f / 9f

@Composable
fun AiSearchThumbnail(
    thumbnailUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    timestamp: String? = null,
    count: String? = null,
) {
    val painter = rememberAsyncImagePainter(thumbnailUrl)
    val painterState by painter.state.collectAsState()
    // Keyed on painterState, so the ratio check reruns only when the load state changes, for
    // example from Loading to Success.
    val hasOffAspectRatio = remember(painterState) {
        painterState.hasOffAspectRatio()
    }
    val isPainterLoading = painterState is AsyncImagePainter.State.Loading
    Box(
        modifier = modifier
            .aspectRatio(THUMBNAIL_ASPECT_RATIO)
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {

        if (hasOffAspectRatio) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .blur(6.dp),
                contentScale = ContentScale.Crop
            )
            // Without a count, a 60% black scrim dims the blurred background. With a count,
            // OverlayWithCount draws the same scrim over every layer, so skipping this one avoids
            // stacking two.
            if (count.isNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.6f))
                )
            }
        }

        if (isPainterLoading) {
            ProgressIndicators.CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // Fit keeps the whole image visible inside the 16:9 box. If the ratio differs, this leaves
        // bars that the blurred layer behind it fills.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )

        if (!timestamp.isNullOrEmpty()) {
            Timestamp(timestamp = timestamp)
        }

        if (!count.isNullOrEmpty()) {
            OverlayWithCount(count)
        }
    }
}

@Composable
private fun BoxScope.OverlayWithCount(count: String) {
    // matchParentSize covers the thumbnail without adding to its measured size, so the scrim and
    // the centred count follow the 16:9 box.
    Box(
        Modifier
            .matchParentSize()
            .background(Color.Black.copy(alpha = 0.6f)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = count,
            color = Color.White,
            fontWeight = AlarmFontWeights.medium,
            letterSpacing = 0.19.sp,
            style = AppTheme.titleLarge,
        )
    }
}

@Composable
private fun BoxScope.Timestamp(
    timestamp: String
) {
    // A shadow with zero offset and a 6f blur makes a halo around the white text, which keeps it
    // readable on light images.
    Text(
        text = timestamp,
        modifier = Modifier
            .align(Alignment.BottomStart)
            .padding(6.dp),
        color = Color.White,
        fontWeight = AlarmFontWeights.medium,
        textAlign = TextAlign.Start,
        style = AppTheme.labelSmall.copy(
            shadow = Shadow(
                color = Color.Black,
                offset = Offset.Zero,
                blurRadius = 6f,
            )
        )
    )
}

/**
 * Returns true only for a loaded image whose width-to-height ratio is more than 0.01 away from
 * 16:9. Any state other than Success returns false.
 */
private fun AsyncImagePainter.State.hasOffAspectRatio(): Boolean {
    return if (this is AsyncImagePainter.State.Success) {
        val width = painter.intrinsicSize.width
        val height = painter.intrinsicSize.height
        // The height > 0 check avoids dividing by zero. For example, an 800x600 image gives 1.333
        // against 1.778, a gap of about 0.44, so it counts as off. A 1920x1080 image gives 1.778,
        // so it does not.
        height > 0 && abs(width / height - THUMBNAIL_ASPECT_RATIO) > 0.01f
    } else {
        false
    }
}
