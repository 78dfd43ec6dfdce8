/*
 * Shows up to four trip indicators in fixed slots that are inflated from a layout when the view is
 * constructed. setElements fills the slots from a list in order and hides any slot left without an
 * item. onMeasure relaxes a wrap_content height the same way CarTripIndicatorItemView does.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.lorvirio.alarmmobile.android.R
import app.summary.IndicatorItem

class CarTripIndicatorsView :LinearLayout {
    private lateinit var firstIndicator: CarTripIndicatorItemView
    private lateinit var secondIndicator: CarTripIndicatorItemView
    private lateinit var thirdIndicator: CarTripIndicatorItemView
    private lateinit var fourthIndicator: CarTripIndicatorItemView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var mutHeightMeasureSpec = heightMeasureSpec

        // Only a wrap_content height is replaced with a large AT_MOST bound; fixed or match_parent
        // heights keep the parent's spec.
        if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
            mutHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0x1FFFFFFF, MeasureSpec.AT_MOST)
        }

        super.onMeasure(widthMeasureSpec, mutHeightMeasureSpec)
    }

    private fun init(context: Context) {
        val rootView = inflate(context, R.layout.car_trip_indicators_layout, this)
        firstIndicator = rootView.findViewById(R.id.layout_indicator_one)
        secondIndicator = rootView.findViewById(R.id.layout_indicator_two)
        thirdIndicator = rootView.findViewById(R.id.layout_indicator_three)
        fourthIndicator = rootView.findViewById(R.id.layout_indicator_four)
    }

    /**
     * Every slot is hidden first, so a shorter list than the previous one leaves no stale
     * indicators, and an empty list hides all four.
     */
    fun setElements(items: ArrayList<IndicatorItem>) {
        firstIndicator.visibility = View.GONE
        secondIndicator.visibility = View.GONE
        thirdIndicator.visibility = View.GONE
        fourthIndicator.visibility = View.GONE

        // Items are mapped to slots by index. Indices past 3 match no branch, so a list of six
        // items shows only the first four.
        for (i in items.indices) {
            when (i) {
                0 -> {
                    firstIndicator.visibility = View.VISIBLE
                    firstIndicator.setValues(items[i])
                }
                1 -> {
                    secondIndicator.visibility = View.VISIBLE
                    secondIndicator.setValues(items[i])
                }
                2 -> {
                    thirdIndicator.visibility = View.VISIBLE
                    thirdIndicator.setValues(items[i])
                }
                3 -> {
                    fourthIndicator.visibility = View.VISIBLE
                    fourthIndicator.setValues(items[i])
                }
            }
        }
    }
}
