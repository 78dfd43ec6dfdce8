/*
 * Shows a single trip indicator as an icon, a description and a value. It inflates its own layout
 * into itself when constructed and fills the three views from an IndicatorItem in setValues.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.lorvirio.alarmmobile.android.R
import app.summary.IndicatorItem
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView

class CarTripIndicatorItemView : LinearLayout {
    private lateinit var icon: ImageView
    private lateinit var description: AlarmTextView
    private lateinit var value: AlarmTextView


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var mutHeightMeasureSpec = heightMeasureSpec
        // With a wrap_content height, the parent's height limit is replaced by a large AT_MOST
        // bound, so the content is measured at its full height. Any other height keeps the spec it
        // was given.
        if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
            mutHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0x1FFFFFFF, MeasureSpec.AT_MOST)
        }

        super.onMeasure(widthMeasureSpec, mutHeightMeasureSpec)
    }

    /**
     * Inflating with this as the root attaches the item layout as children, so the returned root
     * is this view.
     */
    private fun init(context: Context) {
        val rootView = inflate(context, R.layout.car_trip_indicator_item_layout, this)
        icon = rootView.findViewById(R.id.indicator_icon)
        description = rootView.findViewById(R.id.indicator_description)
        value = rootView.findViewById(R.id.indicator_value)
    }

    fun setValues(item: IndicatorItem) {
        icon.setImageResource(item.iconResId)
        description.text = item.description
        value.text = item.value
    }
}
