package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The camera filter's lists: a RecyclerView whose content fades out at its top and bottom edges
 * into the light (white) background the filter sheet has.
 */
class FadingEdgeRecyclerViewLight : RecyclerView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        isVerticalFadingEdgeEnabled = true
    }

    /**
     * An opaque colour makes the edges fade into it instead of fading the content's alpha.
     */
    override fun getSolidColor(): Int = Color.WHITE
}
