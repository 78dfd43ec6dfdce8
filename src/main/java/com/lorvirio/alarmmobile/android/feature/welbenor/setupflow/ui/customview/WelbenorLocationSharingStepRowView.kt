/*
 * Inflates a numbered step row into itself and, when the view is created from XML, fills the step
 * number and the step text from two styled attributes.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.LocationSharingStepBinding
import app.pelrerel.res.PelreRelStyleableIds

/**
 * Row describing a single numbered location sharing step for the Welbenor module.
 */
class WelbenorLocationSharingStepRowView : ConstraintLayout {

    /**
     * Assigned in initViews, which every constructor calls, so it is always set once construction
     * finishes.
     */
    private lateinit var viewBinding: LocationSharingStepBinding

    /**
     * Without an AttributeSet no attributes are read, so both labels keep whatever the inflated
     * layout gives them.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initViews(context, attributeSet)
    }

    private fun initViews(context: Context, attributeSet: AttributeSet? = null) {
        viewBinding = LocationSharingStepBinding.inflate(LayoutInflater.from(context), this, true)

        attributeSet?.let {
            // A missing attribute makes getString return null, which leaves that label empty; the
            // TypedArray is recycled only after both reads.
            val typedArray = context.obtainStyledAttributes(attributeSet, PelreRelStyleableIds.PelreRelLocationSharingStepRowView)

            viewBinding.stepNumber.text = typedArray.getString(PelreRelStyleableIds.PelreRelLocationSharingStepRowView_locationSharingStepDotText)
            viewBinding.stepText.text = typedArray.getString(PelreRelStyleableIds.PelreRelLocationSharingStepRowView_locationSharingStepText)

            typedArray.recycle()
        }
    }
}
