/*
 * Shows an attachment at full size and centered, with zoom and pan on and rotation off, by passing
 * it to renderZoomableAttachment inside a BoxWithConstraints. The two public entry points differ
 * only in the model: one takes a File, and the other takes any object or null. Both use the
 * container's maximum constraints as the parent size. Of each gesture they report only the zoom
 * factor, to onZoomChanged, and they forward taps to onClick.
 */
package attachment.preview

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import app.attachment.renderZoomableAttachment
import java.io.File

@Composable
private fun attachmentPreviewContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxWithConstraintsScope.() -> Unit
) {
    // fillMaxSize is chained after the caller's modifier, so the box asks for all the space left
    // to it by whatever the caller applied first.
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
        content = content
    )
}

@Composable
public fun attachmentViewport(
    modifier: Modifier = Modifier,
    file: File,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null
) {
    attachmentPreviewContainer(modifier = modifier) {
        // The parent size is taken in pixels from the incoming constraints.
        val size = IntSize(constraints.maxWidth, constraints.maxHeight)
        renderZoomableAttachment(
            model = file,
            contentDescription = contentDescription,
            allowZoom = true,
            allowRotation = false,
            allowPan = true,
            parentSize = size,
            onGesture = { zoom, _, _ -> onZoomChanged(zoom) },
            onClick = onClick
        )
    }
}

@Composable
public fun attachmentViewportObject(
    modifier: Modifier = Modifier,
    data: Any?,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null
) {
    attachmentPreviewContainer(modifier = modifier) {
        // The parent size is taken in pixels from the incoming constraints.
        val size = IntSize(constraints.maxWidth, constraints.maxHeight)
        // Unlike attachmentViewport, the model here may be null or of any type, and
        // renderZoomableAttachment decides how such a value is shown.
        renderZoomableAttachment(
            model = data,
            contentDescription = contentDescription,
            allowZoom = true,
            allowRotation = false,
            allowPan = true,
            parentSize = size,
            onGesture = { zoom, _, _ -> onZoomChanged(zoom) },
            onClick = onClick
        )
    }
}
