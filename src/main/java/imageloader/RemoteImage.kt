/*
 * Displays an image fetched from a URL by building a Coil ImageRequest and handing it to
 * AsyncImage. The request takes its Context from the current composition, so it must be called
 * inside a composable. Hardware bitmaps are off by default and crossfade is on. The placeholders,
 * scale, color filter and modifier pass straight through to AsyncImage.
 */
package imageloader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.crossfade

/**
 * A wrapper around [AsyncImage] for displaying an image loaded from a URL.
 *
 * @param url The URL of the image to display.
 */
@Composable
fun RemoteImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeHolder: Painter? = null,
    errorPlaceHolder: Painter? = null,
    crossFade: Boolean = true,
    allowHardware: Boolean = false,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    // clipToBounds is fixed to true, so a scale such as ContentScale.Crop cannot draw outside the
    // bounds the modifier gives the image.
    AsyncImage(
        model = ImageRequest.Builder(
            LocalContext.current
        )
            .data(url)
            .allowHardware(allowHardware)
            .crossfade(crossFade)
            .build(),
        contentDescription = contentDescription,
        contentScale = contentScale,
        modifier = modifier,
        colorFilter = colorFilter,
        error = errorPlaceHolder,
        placeholder = placeHolder,
        clipToBounds = true
    )
}
