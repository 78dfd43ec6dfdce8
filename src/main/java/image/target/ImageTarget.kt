package image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import image.core.Drawable2
import image.core.ImageDrawables
import image.drawable.DrawableHolder

/**
 * Handles displaying an image (and frames for [Animatable] images) to a [view].
 *
 * @param T The type of [view].
 */
abstract class ImageTarget<T : View> : ViewTarget<T>, DrawableHolder, DefaultLifecycleObserver {

    /** The drawable currently shown by the view. */
    abstract override val drawable2: Drawable?

    /** Sets the [Drawable] on the [view]. */
    abstract fun setDrawable(value: Drawable?)

    /**
     * Animation follows the lifecycle: start resumes the current drawable, stop halts it.
     */
    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimationState()

    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimationState()
    }

    /**
     * Whether the lifecycle is started; the drawable only animates while it is.
     */
    private var isStarted = false

    /**
     * All three states go through applyResult, so an outgoing animation is always stopped.
     */
    override fun onSuccess(result: Drawable2) = applyResult(result)

    override fun onError(error: Drawable2?) = applyResult(error)

    override fun onPlaceholder(placeholder: Drawable2?) = applyResult(placeholder)

    /** Start or stop the [Animatable] based on the current lifecycle state. */
    protected fun updateAnimationState() {
        // Null or non-animatable drawables are left alone.
        val animatable = drawable2 as? Animatable ?: return
        if (isStarted) animatable.start()
        else animatable.stop()
    }

    /** Stops the current animation and shows [image] on the [view]. */
    protected fun applyResult(image: Drawable2?) {
        // Convert first, then stop the outgoing drawable before replacing it so it does not keep
        // running; a null image clears the view.
        val copy = image?.let { ImageDrawables.toDrawable(it, view.resources) }
        (drawable2 as? Animatable)?.stop()
        setDrawable(copy)
        // The new drawable starts only if the lifecycle is already started.
        updateAnimationState()
    }
}
