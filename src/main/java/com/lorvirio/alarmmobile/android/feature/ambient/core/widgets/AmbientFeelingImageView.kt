/*
 * Shows a feeling status as a face icon inside a tinted circle, with an optional coloured border
 * and a last-updated text line. Construction inflates the binding into this layout. When XML
 * attributes are given, it also applies the initial status, the image margin and the three
 * coloured border drawables. setFeelingStatus changes only the icon, setHighlightStatus only the
 * tint, border and date typeface, and setLastUpdatedDate only the text, while the combined setters
 * call them in a fixed order. Clicks are routed to the image container rather than to this layout.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.core.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.resources2.ColorResources
import appresources.DimenResources
import app.resources2.DrawableResources
import app.resources2.StyleableAttrs
import app.ui.binding2.AmbientFeelingBinding2
import designresources.DesignColors
import designresources.DesignDimens
import app.ambient.card.InitialsDrawable
import androidx.core.content.ContextCompat
import app.util2.setVisible

class AmbientFeelingImageView : ConstraintLayout {

    /**
     * These stay -1 when the view is built from code with no attributes; setHighlightStatus treats
     * -1 as no border and clears the image.
     */
    private var greenCircleBorderRes = -1
    private var redCircleBorderRes = -1
    private var yellowCircleBorderRes = -1

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private lateinit var viewBinding: AmbientFeelingBinding2

    private fun init(context: Context, attrs: AttributeSet?) {
        viewBinding =
            AmbientFeelingBinding2.inflate(LayoutInflater.from(context), this, true)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.AmbientFeelingImageView)

            // A missing feeling_status reads as 0, which shows the question-mark placeholder.
            this.setFeelingStatus(typedArray.getInt(StyleableAttrs.AmbientFeelingImageView_feeling_status, 0))

            viewBinding.feelingImageContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                val defaultMargin = resources.getDimensionPixelSize(DimenResources.ambient_feeling_card_icon_padding)
                // One margin value, defaulting to the icon padding dimension, is applied to all
                // four sides of the image container.
                val margin = typedArray.getDimensionPixelSize(
                    StyleableAttrs.AmbientFeelingImageView_feeling_image_margin, defaultMargin
                )
                this.marginStart = margin
                this.marginEnd = margin
                this.topMargin = margin
                this.bottomMargin = margin
            }

            // Each colour falls back to its bold border drawable when the attribute is not set.
            this.greenCircleBorderRes = typedArray.getResourceId(StyleableAttrs.AmbientFeelingImageView_feeling_circle_border_green, DrawableResources.ambient_green_circle_border_bold)
            this.redCircleBorderRes = typedArray.getResourceId(StyleableAttrs.AmbientFeelingImageView_feeling_circle_border_red, DrawableResources.ambient_red_circle_border_bold)
            this.yellowCircleBorderRes = typedArray.getResourceId(StyleableAttrs.AmbientFeelingImageView_feeling_circle_border_yellow, DrawableResources.ambient_yellow_circle_border_bold)

            // The typed array must be recycled after the last read, and nothing may be read from
            // it afterwards.
            typedArray.recycle()
        }
    }

    /**
     * Neutral look used when highlighting is off: the default tint, a gray border rather than
     * none, and the default typeface.
     */
    private fun resetFeelingStyle(){
        viewBinding.feelingImageContainer.backgroundTintList = context.getColorStateList(ColorResources.ambient_feeling_faces_background)
        viewBinding.feelingBorder.setImageResource(DrawableResources.ambient_gray_circle_border_bold)
        viewBinding.lastUpdatedDate.typeface = Typeface.DEFAULT
    }

    // Feeling status: 1 = bad, 2 = ok, 3 = good; any other value shows a question mark
    fun setFeelingStatus(feelingStatus: Int) {

        viewBinding.feelingImageContainer.foreground = when (feelingStatus) {
            3 -> ContextCompat.getDrawable(context, DrawableResources.icn_feeling_good)
            2 -> ContextCompat.getDrawable(context, DrawableResources.icn_feeling_ok)
            1 -> ContextCompat.getDrawable(context, DrawableResources.icn_feeling_bad)
            else -> InitialsDrawable(
                context,
                "?",
                DesignDimens.text_size_xxx_large,
                DesignColors.gray_40,
                ColorResources.transparent
            )
        }
    }

    /**
     * The highlight uses the default typeface here, since the date is hidden anyway.
     */
    fun setFeelingStatusAndHideDate(feelingStatus: Int) {
        setHighlightStatus(feelingStatus)
        setFeelingStatus(feelingStatus)
        viewBinding.lastUpdatedDate.visibility = View.GONE
    }

    fun setFeelingStatusAndDate(
        feelingStatus: Int,
        feelingStatusText: String?,
        shouldSetHighlightStatus : Boolean
    ) {
        // Without highlighting, the circle is reset to neutral even if an earlier call had
        // coloured it, so styles from that call don't carry over.
        if (shouldSetHighlightStatus) {
            setHighlightStatus(feelingStatus)
        } else {
            resetFeelingStyle()
        }
        setFeelingStatus(feelingStatus)
        setLastUpdatedDate(feelingStatusText)
    }

    /**
     * Maps status 3, 2 and 1 to a green, yellow and red tint plus the matching border; any other
     * status gets the neutral tint, no border and the default typeface, whatever the typeface
     * argument. Example: status 2 sets the yellow tint and yellowCircleBorderRes.
     */
    fun setHighlightStatus(feelingStatus: Int, lastUpdatedTextTypeface : Typeface = Typeface.DEFAULT) {

        val backgroundTintColor: Int
        val borderDrawable: Int

        when (feelingStatus) {
            3 -> {
                backgroundTintColor = ColorResources.ambient_circle_green_color
                borderDrawable = this.greenCircleBorderRes
                viewBinding.lastUpdatedDate.typeface = lastUpdatedTextTypeface
            }
            2 -> {
                backgroundTintColor = ColorResources.ambient_circle_yellow_color
                borderDrawable = this.yellowCircleBorderRes
                viewBinding.lastUpdatedDate.typeface = lastUpdatedTextTypeface
            }
            1 -> {
                backgroundTintColor = ColorResources.ambient_circle_red_color
                borderDrawable = this.redCircleBorderRes
                viewBinding.lastUpdatedDate.typeface = lastUpdatedTextTypeface
            }
            else -> {
                backgroundTintColor = ColorResources.ambient_feeling_faces_background
                borderDrawable = -1
                viewBinding.lastUpdatedDate.typeface = Typeface.DEFAULT
            }
        }
        viewBinding.feelingImageContainer.backgroundTintList = context.getColorStateList(backgroundTintColor)
        if (borderDrawable == -1) {
            viewBinding.feelingBorder.setImageDrawable(null)
        } else {
            viewBinding.feelingBorder.setImageResource(borderDrawable)
        }
    }

    fun setLastUpdatedDate(date: String?) {
        viewBinding.lastUpdatedDate.apply {
            // The date is hidden for null or empty text, and null is stored as an empty string.
            setVisible(!date.isNullOrEmpty())
            text = date ?: ""
        }
    }

    /**
     * The listener goes to the image container, so only taps that reach that container trigger it,
     * not taps on the layout itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        viewBinding.feelingImageContainer.setOnClickListener(l)
    }
}
