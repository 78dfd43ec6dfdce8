/*
 * Shows one or two readings side by side, each made of an icon, a description, a value and a unit,
 * inflated from a layout into this ConstraintLayout. Each constructor runs initViews, which
 * inflates the layout, binds the child views and fills them from the TwoValueView XML attributes.
 * The child views are bound only when an AttributeSet is supplied, and every setter depends on
 * that binding. setSecondSectionVisible switches between a split layout and a single full-width
 * reading by moving the middle guideline and resizing the first value's text. The string setters,
 * the resource-id setters and setSecondSectionVisible update the bound views in place.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.resources2.StyleableAttrs
import app.resources2.ViewIds
import app.util4.StringUtils
import app.res.DimenRes
import app.ui.tintDrawableFromResource

class TwoValueView : ConstraintLayout {
    private lateinit var mFirstIcon: ImageView
    private lateinit var mSecondIcon: ImageView
    private lateinit var mFirstDescription: AlarmTextView
    private lateinit var mSecondDescription: AlarmTextView
    private lateinit var mFirstValue: AlarmTextView
    private lateinit var mSecondValue: AlarmTextView
    private lateinit var mFirstUnit: AlarmTextView
    private lateinit var mSecondUnit: AlarmTextView
    private lateinit var mGuideLine: Guideline

    private var secondSectionVisible = false

    constructor(context: Context) : super(context) {
        initViews(context, null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs)
    }

    fun setSecondSectionVisible(value: Boolean) {
        secondSectionVisible = value

        if (value) {
            // A guide percent of 0.5 splits the width evenly between the two sections, and the
            // first value gets a smaller text size so it fits in half the width.
            val params = mGuideLine.layoutParams as LayoutParams
            params.guidePercent = 0.5f

            mFirstValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(DimenRes.text_size_extra_extra_large))
        } else {
            val params = mGuideLine.layoutParams as LayoutParams
            // A guide percent of 1 pushes the guideline to the right edge, so the first section
            // takes the full width with the larger text size.
            params.guidePercent = 1f

            mFirstValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(DimenRes.text_size_xxxx_large))
        }

        // GONE rather than INVISIBLE, so the hidden second-section views take no layout space.
        mSecondUnit.visibility = if (value) View.VISIBLE else View.GONE
        mSecondValue.visibility = if (value) View.VISIBLE else View.GONE

        mSecondDescription.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun initViews(context: Context?, attrs: AttributeSet?) {
        inflate(context, LayoutIds.solar_two_value_view, this)

        // Inflation happens first in every case, but without both a context and attributes the
        // method stops before binding or styling any child view.
        if (context == null || attrs == null) return

        mFirstIcon = findViewById(ViewIds.firstIcon)
        mSecondIcon = findViewById(ViewIds.secondIcon)

        mFirstDescription = findViewById(ViewIds.firstDescription)
        mSecondDescription = findViewById(ViewIds.secondDescription)

        mFirstValue = findViewById(ViewIds.firstValue)
        mSecondValue = findViewById(ViewIds.secondValue)

        mFirstUnit = findViewById(ViewIds.firstUnit)
        mSecondUnit = findViewById(ViewIds.secondUnit)

        mGuideLine = findViewById(ViewIds.middleVerticalLine)

        // The TypedArray is read inside apply and released by recycle() at the end of the block,
        // after every attribute has been copied out.
        context.obtainStyledAttributes(attrs, StyleableAttrs.TwoValueView).apply {
            val firstIconDrawable = getDrawable(StyleableAttrs.TwoValueView_first_icon)
            val secondIconDrawable = getDrawable(StyleableAttrs.TwoValueView_second_icon)

            // If no tint attribute is set, the color resource id falls back to black.
            val firstIconColor = getResourceId(
                StyleableAttrs.TwoValueView_first_icon_tint,
                ColorResources.black
            )
            val secondIconColor = getResourceId(
                StyleableAttrs.TwoValueView_second_icon_tint,
                ColorResources.black
            )

            val firstDescriptionText = getText(StyleableAttrs.TwoValueView_first_description)
            val secondDescriptionText = getText(StyleableAttrs.TwoValueView_second_description)

            val firstUnitText = getText(StyleableAttrs.TwoValueView_first_unit)
            val secondUnitText = getText(StyleableAttrs.TwoValueView_second_unit)

            val firstValueText = getText(StyleableAttrs.TwoValueView_first_value)
            val secondValueText = getText(StyleableAttrs.TwoValueView_second_value)

            mFirstIcon.setImageDrawable(firstIconDrawable)
            mSecondIcon.setImageDrawable(secondIconDrawable)

            // An icon is made visible and tinted only when a drawable was supplied; otherwise it
            // keeps whatever visibility the layout gives it.
            firstIconDrawable?.let {
                mFirstIcon.visibility = View.VISIBLE
                mFirstIcon.tintDrawableFromResource(firstIconColor)
            }

            secondIconDrawable?.let {
                mSecondIcon.visibility = View.VISIBLE
                mSecondIcon.tintDrawableFromResource(secondIconColor)
            }

            mFirstDescription.text = firstDescriptionText
            mSecondDescription.text = secondDescriptionText

            mFirstValue.text = firstValueText
            mSecondValue.text = secondValueText

            mFirstUnit.apply {
                text = firstUnitText
                // A missing or blank unit hides the unit view, so no empty slot is laid out next
                // to the value.
                visibility =
                    if (firstUnitText == null || firstUnitText.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            mSecondUnit.apply {
                text = secondUnitText
                visibility =
                    if (secondUnitText == null || secondUnitText.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            recycle()
        }
    }

    fun setFirstDescription(description: String) {
        mFirstDescription.text = description
    }

    fun setSecondDescription(description: String) {
        mSecondDescription.text = description
    }

    fun setFirstValue(firstValue: String) {
        mFirstValue.text = firstValue
    }

    fun setSecondValue(secondValue: String) {
        mSecondValue.text = secondValue
    }

    fun setFirstUnit(firstUnit: String) {
        mFirstUnit.text = firstUnit
        // A blank unit hides the view, the same rule used when reading the XML attributes.
        mFirstUnit.visibility = if (firstUnit.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setSecondUnit(secondUnit: String) {
        mSecondUnit.text = secondUnit
        mSecondUnit.visibility = if (secondUnit.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * This overload resolves a string resource id through setText instead of taking literal text.
     */
    fun setFirstValue(@StringRes firstResId: Int) {
        mFirstValue.setText(firstResId)
    }

    fun setSecondValue(@StringRes secondResId: Int) {
        mSecondValue.setText(secondResId)
    }

    companion object
}
