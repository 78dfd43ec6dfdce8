/*
 * Image view whose height always equals its width.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    AppCompatImageView(context, attrs, defStyle) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // Height is replaced by the width from normal measuring, e.g. a view measured 300 px wide
        // becomes 300 × 300.
        setMeasuredDimension(width, width)
    }
}
