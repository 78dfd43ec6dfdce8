package attachment.preview

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.imageloader.imageLoader
import coil3.compose.AsyncImage

/**
 * One rendered page of a PDF: [model] (a page reference, rendered by the app's image loader) fitted to
 * the width. The page is shown at scale 1, which [onProgress] reports once it is drawn; a tap calls
 * [onEvent].
 */
@Composable
internal fun PdfPageImage(
    modifier: Modifier,
    model: Any?,
    onProgress: (Float) -> Unit,
    onEvent: () -> Unit,
    label: String?,
) {
    val context = LocalContext.current
    AsyncImage(
        model = model,
        contentDescription = label,
        imageLoader = context.imageLoader(),
        modifier = modifier.pointerInput(Unit) { detectTapGestures(onTap = { onEvent() }) },
        contentScale = ContentScale.FillWidth,
        onSuccess = { onProgress(1f) },
    )
}
