/*
 * Turns each image link in rendered Markdown into an ImageData whose painter loads the link
 * asynchronously through the loader from Context.imageLoader.
 */
package app.imageloader

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.rememberAsyncImagePainter
import coil3.size.Size
import com.mikepenz.markdown.model.ImageData
import com.mikepenz.markdown.model.ImageTransformer
import coil3.request.ImageRequest

object MarkdownImageTransformer: ImageTransformer {

    @Composable
    override fun transform(link: String): ImageData {
        val context = LocalContext.current
        val loader = context.imageLoader()

        // Size.ORIGINAL asks Coil for the image at its own pixel size rather than at a size fitted
        // to the layout.
        val painter: Painter = rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(link)
                .size(Size.ORIGINAL)
                .build(),
            loader
        )

        // Filling the width with ContentScale.Fit scales the image to the column while keeping its
        // aspect ratio, and pins it to the start edge.
        return ImageData(
            painter = painter,
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.Fit
        )
    }

}
