package com.lorvirio.alarmmobile.android.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import kotlin.math.ceil

/**
 * A text view whose width wraps its text: once the text breaks into several lines, the view is as
 * wide as its widest line rather than the width it was offered (the irrigation card's status text
 * sits beside its icon this way).
 */
open class WrappedTextView : AlarmTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        if (layout.lineCount < 2 || View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) return
        var widest = 0f
        for (line in 0 until layout.lineCount) widest = maxOf(widest, layout.getLineWidth(line))
        val width = ceil(widest).toInt() + compoundPaddingLeft + compoundPaddingRight
        if (width < measuredWidth) {
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), heightMeasureSpec)
        }
    }
}
