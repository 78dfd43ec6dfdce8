/*
 * A text view base class. Subclasses can request a text color at inflation by overriding
 * applyAccentColor and getTextColor. It also sets locale-based text direction and offers
 * setTextOrHide.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

open class AlarmTextView: AppCompatTextView {
    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    fun setTextOrHide(textToSet: String?) {
        if (textToSet != null) {
            text = textToSet
            visibility = View.VISIBLE
        } else {
            // Null clears the text and sets the view to GONE, so it takes no layout space. Any
            // non-null string, even an empty one, makes the view visible.
            text = ""
            visibility = View.GONE
        }
    }

    protected open fun applyAccentColor() = false

    // Color.WHITE (-1) means no text color is applied.
    @ColorInt
    protected open fun getTextColor() = Color.WHITE

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (applyAccentColor() && !isInEditMode && getTextColor() != Color.WHITE) {
            setTextColor(getTextColor())
        }

        textDirection = View.TEXT_DIRECTION_LOCALE
    }

    companion object
}
