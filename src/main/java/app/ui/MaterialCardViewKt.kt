/*
 * Resolves the stroke color and a dimension resource for this card. The width is converted to
 * whole pixels, with a default dimension used when none is passed.
 */
package app.ui

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.google.android.material.card.MaterialCardView

/**
 * Sets stroke color and width on [MaterialCardView] views.
 */
fun MaterialCardView.setStroke(@ColorRes borderColor: Int, @DimenRes borderWidth: Int = app.res.DimenRes.stroke_width_rounded_rectangle) {
    setStrokeColor(context.getColor(borderColor))
    setStrokeWidth(resources.getDimensionPixelSize(borderWidth))
}
