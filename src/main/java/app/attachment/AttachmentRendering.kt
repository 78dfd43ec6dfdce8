/*
 * Shows an image attachment through Coil's AsyncImage and, when zooming, rotation or panning is
 * enabled, lets the user transform it with gestures. renderAttachment draws the image with a tint
 * until a load succeeds. renderZoomableAttachment either hands off to it or keeps scale, rotation,
 * pan and measured size in remembered state. Gestures and double clicks write that state,
 * graphicsLayer draws from it, and onGesture receives each new combination. Three private
 * functions turn each gesture delta into the next state, each leaving its value untouched when its
 * flag is off.
 */
package app.attachment

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import app.color.detectMultiplePointerTransformGestures
import app.imageloader.imageLoader
import app.theme.branding
import app.theme.icons
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

@Composable
fun renderAttachment(
    modifier: Modifier = Modifier,
    model: Any?,
    contentScale: ContentScale = ContentScale.FillWidth,
    placeholder: Painter = MaterialTheme.icons.placeholderImage,
    error: Painter = placeholder,
    contentDescription: String? = null
) {
    // Stays false through placeholder and error states and becomes true only in onSuccess, so the
    // tint below applies only while no image has loaded.
    val isImageLoaded = remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    val loader = context.imageLoader()

    // A null model is passed to AsyncImage as null rather than wrapped in a request, and non-null
    // models get a crossfade.
    AsyncImage(
        model = if (model != null) {
            ImageRequest.Builder(context).data(model).crossfade(true).build()
        } else null,
        contentDescription = contentDescription,
        imageLoader = loader,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        contentScale = contentScale,
        colorFilter = if (!isImageLoaded.isLoaded) {
            ColorFilter.tint(
                MaterialTheme.branding.palette.placeholderTint
            )
        } else null,
        onSuccess = {
            isImageLoaded.setLoaded(true)
        }
    )
}

@Composable
fun renderZoomableAttachment(
    modifier: Modifier = Modifier,
    model: Any?,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Painter = MaterialTheme.icons.placeholderImage,
    error: Painter = placeholder,
    contentDescription: String? = null,
    allowZoom: Boolean = true,
    allowRotation: Boolean = false,
    allowPan: Boolean = false,
    parentSize: IntSize,
    onGesture: ((scale: Float, pan: Offset, rotation: Float) -> Unit)? = null,
    onClick: () -> Unit = {},
    maxZoom: Float = 4F
) {
    val isImageLoaded = remember {
        mutableStateOf(false)
    }
    val interactionSource = remember { MutableInteractionSource() }

    // With every gesture disabled, the call becomes a plain renderAttachment and none of the
    // transform state below is created.
    if (!allowZoom && !allowRotation && !allowPan) {
        renderAttachment(
            modifier = modifier,
            model = model,
            contentScale = contentScale,
            placeholder = placeholder,
            error = error,
            contentDescription = contentDescription
        )
    } else {
        val context = LocalContext.current
        val parentWidth = parentSize.width
        val parentHeight = parentSize.height
        val scale = remember {
            mutableFloatStateOf(1f)
        }
        val rotation = remember {
            mutableFloatStateOf(0f)
        }
        val pan = remember {
            mutableStateOf(Offset.Zero)
        }
        // Holds the image's measured size, written by onSizeChanged. It stays IntSize.Zero until
        // the first measure, and calculatePan then limits the pan to zero.
        val childSize = remember {
            mutableStateOf(IntSize.Zero)
        }

        // Keyed on all three values, so the effect runs again after any change and reports the
        // full current state. It also runs once at the start with (1, Offset.Zero, 0).
        LaunchedEffect(key1 = scale.value, key2 = rotation.value, key3 = pan.value) {
            onGesture?.invoke(scale.value, pan.value, rotation.value)
        }

        val loader = context.imageLoader()

        AsyncImage(
            modifier = modifier
                .fillMaxSize()
                .clipToBounds()
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                    onDoubleClick = remember(maxZoom) {
                        {
                            // A double click toggles the zoom. From any zoom above 1 it resets
                            // scale, pan and rotation together. At 1 it doubles the scale, so 1
                            // becomes 2 with maxZoom 4, clamped to maxZoom.
                            if (scale.value > 1f) {
                                rotation.value = 0F
                                pan.value = Offset.Zero
                                scale.value = 1f
                            } else {
                                scale.value = (scale.value * 2).coerceIn(1f, maxZoom)
                            }
                        }
                    }
                )
                .graphicsLayer(
                    scaleX = scale.value,
                    scaleY = scale.value,
                    translationX = pan.value.x,
                    translationY = pan.value.y,
                    rotationZ = rotation.value
                ).pointerInput(
                    key1 = Unit,
                    block = remember(
                        maxZoom,
                        allowZoom,
                        allowRotation,
                        allowPan,
                        parentWidth,
                        parentHeight
                    ) {
                        // remember rebuilds this handler whenever a limit or flag it captures
                        // changes, so the gesture code never keeps stale values.
                        PointerInputEventHandler {
                            // Events are accepted only when the image is already zoomed or exactly
                            // two pointers are down. At scale 1 a single finger therefore does not
                            // start a transform.
                            detectMultiplePointerTransformGestures(
                                eventAccepted = {
                                    scale.value > 1 || it.changes.size == 2
                                },
                                shouldConsume = true
                            ) { centroid, panChange, zoomChange, rotationChange ->
                                scale.value =
                                    calculateZoom(
                                        allowZoom = allowZoom,
                                        currentZoom = scale.value,
                                        zoomChange = zoomChange,
                                        maxZoom = maxZoom
                                    )
                                // Rotation accumulates in degrees without being wrapped into any
                                // range.
                                rotation.value =
                                    calculateRotation(
                                        allowRotation = allowRotation,
                                        currentRotation = rotation.value,
                                        rotationChange = rotationChange
                                    )
                                // Runs after scale.value has been updated, so the pan limits use
                                // the zoom from this same gesture step.
                                pan.value =
                                    calculatePan(
                                        allowPan = allowPan,
                                        currentPan = pan.value,
                                        panChange = panChange,
                                        currentZoom = scale.value,
                                        childSize = childSize.value,
                                        parentWidth = parentWidth,
                                        parentHeight = parentHeight
                                    )

                            }
                        }
                    }
                )
                .onSizeChanged {
                    // Records the image node's own size, which the pan bounds compare with the
                    // parent size.
                    childSize.value = it
                },
            model = if (model != null) {
                ImageRequest.Builder(context).data(model).crossfade(true).build()
            } else null,
            contentDescription = contentDescription,
            imageLoader = loader,
            placeholder = placeholder,
            error = error,
            contentScale = contentScale,
            colorFilter = if (!isImageLoaded.isLoaded) {
                ColorFilter.tint(
                    MaterialTheme.branding.palette.placeholderTint
                )
            } else null,
            onSuccess = {
                isImageLoaded.setLoaded(true)
            }
        )
    }
}

/**
 * Reads the load flag, paired with setLoaded below.
 */
private val MutableState<Boolean>.isLoaded
    get() = value

private fun MutableState<Boolean>.setLoaded(value: Boolean) {
    this.value = value
}

// Keeps the pan within the area by which the zoomed content exceeds its bounds.
private fun calculatePan(
    allowPan: Boolean,
    currentPan: Offset,
    panChange: Offset,
    currentZoom: Float,
    childSize: IntSize,
    parentWidth: Int,
    parentHeight: Int
) = if (allowPan) {
    // The drag delta is multiplied by the current zoom. A 10 px drag at zoom 2 moves the image 20
    // px.
    val calcPan = currentPan + (panChange * currentZoom)

    // Example: at zoom 2 with a child and parent 1000 px wide, extraWidth = 1 × (1000 − 0) = 1000,
    // so x may range from −500 to 500. At zoom 1 the value is 0 and the pan is held at zero.
    val extraWidth = (currentZoom - 1) * (childSize.width - ((parentWidth - childSize.width)/2f))
    val extraHeight = (currentZoom - 1) * (childSize.height - ((parentHeight - childSize.height)/2f))

    // The coerceAtMost and coerceAtLeast calls keep the range ordered. If extraWidth is negative,
    // as when childSize is zero, both ends become 0 and coerceIn gets a valid [0, 0].
    Offset(
        x = calcPan.x.coerceIn((-extraWidth/2f).coerceAtMost(0f), (extraWidth/2f).coerceAtLeast(0f)),
        y = calcPan.y.coerceIn((-extraHeight/2f).coerceAtMost(0f), (extraHeight/2f).coerceAtLeast(0f))
    )
} else {
    // With panning disabled the offset is left as is, so only the double click reset changes it.
    currentPan
}

private fun calculateRotation(
    allowRotation: Boolean,
    currentRotation: Float,
    rotationChange: Float
) = if (allowRotation) {
    // Adds the rotation delta from this gesture step to the stored angle.
    currentRotation + rotationChange
} else {
    currentRotation
}

/**
 * Zoom is multiplicative and clamped to [1, maxZoom]. With maxZoom 4, 2 × 1.5 gives 3, and 3 × 1.5
 * = 4.5 is clamped to 4.
 */
private fun calculateZoom(
    allowZoom: Boolean,
    currentZoom: Float,
    zoomChange: Float,
    maxZoom: Float
) = if (allowZoom) {
    (currentZoom * zoomChange).coerceIn(1f, maxZoom)
} else {
    currentZoom
}
