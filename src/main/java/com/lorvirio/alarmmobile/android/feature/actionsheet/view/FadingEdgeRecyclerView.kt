/*
 * RecyclerView that turns on vertical fading edges at construction and paints them in the theme's
 * fading_edge_shadow color.
 */
package com.lorvirio.alarmmobile.android.feature.actionsheet.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R

class FadingEdgeRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    /**
     * A non-zero solid color makes Android paint the fade in that color instead of fading the
     * content's alpha.
     */
    override fun getSolidColor(): Int {
        return resources.getColor(R.color.fading_edge_shadow, context.theme)
    }

    init {
        isVerticalFadingEdgeEnabled = true
    }
}
