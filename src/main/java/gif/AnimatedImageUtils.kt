package gif

import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.PostProcessor
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import app.animation2.c_2
import app.animation2.f
import java.nio.ByteBuffer
import app.streams.g

/**
 * A null callback is skipped, so either phase can be left unobserved.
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

fun c_2.toPostProcessor(): PostProcessor =
    PostProcessor(this::flagFromCanvas)

private fun c_2.flagFromCanvas(canvas: Canvas): Int =
    this.a(canvas).toOpacityFlag()

/**
 * This when is exhaustive, so adding a value to f fails compilation until it is mapped here.
 */
fun f.toOpacityFlag(): Int = when (this) {
    f.UNCHANGED -> PixelFormat.UNKNOWN
    f.TRANSLUCENT -> PixelFormat.TRANSLUCENT
    f.OPAQUE -> PixelFormat.OPAQUE
}

fun g.readAllToByteBuffer(): ByteBuffer {
    request(Long.MAX_VALUE)
    val dbb: ByteBuffer = ByteBuffer.allocateDirect(buffer.size.toInt())
    while (!buffer.exhausted()) {
        buffer.read(dbb)
    }
    // Flipping sets the limit to the bytes written and the position to 0, so callers read from the
    // start.
    dbb.flip()
    return dbb
}
