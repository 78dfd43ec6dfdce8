/*
 * Image view that tints its drawable with a color taken from a ColorStateList, read from the
 * imageTint attribute or set in code. It reapplies that color as a color filter whenever the
 * drawable state changes.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import com.lorvirio.alarmmobile.commonui.R

@SuppressLint("AppCompatCustomView")
open class TintableImageView : ImageView {
    private var tintList: ColorStateList? = null

    /**
     * This constructor reads no attributes, so no tint applies until one is set in code.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.initAttributes(context, attrs, defStyle)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.TintableImageView, defStyle, 0)
            .also { array ->
                tintList = array.getColorStateList(R.styleable.TintableImageView_imageTint)
            }.recycle()
    }

    private fun applyTint() {
        val list: ColorStateList = tintList ?: return
        // A state with no match falls back to 0, a fully transparent color.
        val color = list.getColorForState(this.getDrawableState(), 0)
        setColorFilter(color)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val list = tintList
        if (list != null) {
            // A stateful list picks the color for the current state. A non-stateful one is
            // replaced by a new single-color list of its default color, which is then applied.
            if (list.isStateful()) {
                applyTint()
            } else {
                val color = list.getDefaultColor()
                setImageTintColor(color)
            }
        }
    }

    fun setColorFilter(tintList: ColorStateList) {
        this.tintList = tintList
        setColorFilter(tintList.getColorForState(getDrawableState(), 0))
    }

    fun setImageTintColor(color: Int) {
        setColorFilter(ColorStateList.valueOf(color))
    }
}
