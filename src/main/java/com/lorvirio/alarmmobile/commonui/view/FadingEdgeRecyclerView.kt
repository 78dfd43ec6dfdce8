/*
 * RecyclerView with vertical fading edges that are drawn with a fixed shadow color resource
 * instead of fading the content's alpha.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.commonui.R

class FadingEdgeRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        isVerticalFadingEdgeEnabled = true
    }

    /**
     * A non-zero solid color lets the view system draw the fades as plain color gradients.
     */
    override fun getSolidColor(): Int {
        return resources.getColor(R.color.fading_edge_shadow, context.theme)
    }
}
