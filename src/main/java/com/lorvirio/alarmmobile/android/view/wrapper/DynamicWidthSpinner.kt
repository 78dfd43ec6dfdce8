package com.lorvirio.alarmmobile.android.view.wrapper

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatSpinner

import app.analytics4.UiEvent

/**
 * A spinner as wide as its selected row, where a plain spinner takes the width of its widest row;
 * a width the parent fixes is kept.
 */
class DynamicWidthSpinner : AppCompatSpinner {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Selects the row at [position]; [selectedFrom] is what moved the selection (an update, a swipe).
     */
    fun setSelection(position: Int, selectedFrom: UiEvent) {
        setSelection(position)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val rows = adapter ?: return
        val position = selectedItemPosition
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY || position !in 0 until rows.count) {
            return
        }
        val row = rows.getView(position, null, this)
        if (row.layoutParams == null) {
            row.layoutParams = generateDefaultLayoutParams()
        }
        row.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val width = (row.measuredWidth + paddingLeft + paddingRight).coerceAtLeast(suggestedMinimumWidth)
        setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), measuredHeight)
    }
}
