/*
 * Adapts Coil animated-image types to Android graphics APIs. Optional lambdas become an
 * Animatable2 callback, and an AnimatedTransformation becomes a PostProcessor that returns a
 * PixelFormat opacity flag. An okio source can also be drained into a direct ByteBuffer.
 */
package gif

import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.PostProcessor
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import coil3.gif.AnimatedTransformation
import coil3.gif.PixelOpacity
import java.nio.ByteBuffer
import okio.BufferedSource

/**
 * Either lambda may be null; the matching event is then ignored.
 */
fun createAnimationCallback(onStart: (() -> Unit)?, onEnd: (() -> Unit)?): Animatable2.AnimationCallback =
    object : Animatable2.AnimationCallback() {
        override fun onAnimationStart(drawable: Drawable?) {
            onStart?.invoke()
        }

        override fun onAnimationEnd(drawable: Drawable?) {
            onEnd?.invoke()
        }
    }

fun AnimatedTransformation.toPostProcessor(): PostProcessor =
    PostProcessor(this::flagFromCanvas)

private fun AnimatedTransformation.flagFromCanvas(canvas: Canvas): Int =
    this.transform(canvas).toOpacityFlag()

/**
 * This when is exhaustive, so adding a value to PixelOpacity fails compilation until it is mapped here.
 */
fun PixelOpacity.toOpacityFlag(): Int = when (this) {
    PixelOpacity.UNCHANGED -> PixelFormat.UNKNOWN
    PixelOpacity.TRANSLUCENT -> PixelFormat.TRANSLUCENT
    PixelOpacity.OPAQUE -> PixelFormat.OPAQUE
}

fun BufferedSource.readAllToByteBuffer(): ByteBuffer {
    // Asking for Long.MAX_VALUE bytes makes the source load everything into its buffer, so the
    // buffer size is the full length.
    request(Long.MAX_VALUE)
    val dbb: ByteBuffer = ByteBuffer.allocateDirect(buffer.size.toInt())
    while (!buffer.exhausted()) {
        buffer.read(dbb)
    }
    // Flip sets the limit to the bytes written and the position to 0, so the caller reads from the
    // start.
    dbb.flip()
    return dbb
}
