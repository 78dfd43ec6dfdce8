/*
 * Builds a fully rounded MaterialShapeDrawable with a light fill and a raised shadow, using colors
 * resolved from the given context; each call returns a new drawable.
 */
package com.lorvirio.alarmmobile.android.view

import android.content.Context
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Creates the drawable used for value indicators
 */
class IndicatorDrawableFactory {
    fun createIndicatorDrawable(context: Context): MaterialShapeDrawable {
        // A relative corner size of 0.5 scales every corner to half the drawable's size, so the
        // shape ends in full semicircles rather than fixed-radius corners.
        val shape = ShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(RoundedCornerTreatment())
                .setAllCornerSizes(RelativeCornerSize(0.5f))
                .build()

        return MaterialShapeDrawable(shape).apply {
            fillColor = androidx.core.content.ContextCompat.getColorStateList(context, app.res.R.color.gray_0)
            elevation = 12f
            shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
            setShadowColor(context.getColor(app.res.R.color.gray_100))
        }
    }

    companion object
}
