/*
 * Tints an image view's current drawable and does nothing when it has none. Both functions mutate
 * first, so the change stays on this drawable instead of its shared state. tintDrawable applies a
 * multiply filter and is skipped when isRequired() is true. tintDrawableFromResource resolves a
 * color resource and sets it as the tint.
 */
@file:JvmName("ImageViewKt")

package app.ui

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import compat.ContextColors
import featureflags.DelegatingFeatureFlags
import androidx.core.graphics.drawable.DrawableCompat as DrawableTint

fun ImageView.tintDrawable(@ColorInt color: Int) {
    if (!DelegatingFeatureFlags.isRequired())
        drawable?.mutate()?.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
}

fun ImageView.tintDrawableFromResource(@ColorRes color: Int) {
    drawable?.let { currentDrawable ->
        val mutableDrawable = currentDrawable.mutate()
        val tintColor = ContextColors.getColor(context, color)
        DrawableTint.setTint(mutableDrawable, tintColor)
    }
}
