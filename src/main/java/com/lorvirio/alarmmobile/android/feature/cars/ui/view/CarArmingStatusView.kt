/*
 * Shows a car's armed or disarmed status as a text label, text color, icon and container content
 * description, all set together from one AlarmState. Every constructor inflates the binding into
 * this view, and setCarArmingState updates the children whenever it is called.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.car.AlarmState
import app.ui.binding2.CarArmingStatusBinding
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources

class CarArmingStatusView : LinearLayout {

    /**
     * Nullable even though every constructor assigns it; access goes through let, so a missing
     * binding makes setCarArmingState do nothing.
     */
    private var binding: CarArmingStatusBinding? = null

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        binding = CarArmingStatusBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setCarArmingState(carArmingState: AlarmState) {
        binding?.let {
            // Each branch sets the same four properties, so the label, color, icon and spoken
            // description always describe the same state.
            when (carArmingState) {
                AlarmState.DISARMED -> {
                    it.carArmedDisarmedText.text = context.getString(StringResources.car_disarmed_state)
                    it.carArmedDisarmedText.setTextColor(context.getColor(ColorResources.car_disarmed_state))
                    it.carIcon.setImageResource(DrawableResources.icn_car_disarmed)
                    it.container.contentDescription = context.getString(StringResources.accessibility_car_status_disarmed)
                }
                AlarmState.ARMED -> {
                    it.carArmedDisarmedText.text = context.getString(StringResources.car_armed_state)
                    it.carArmedDisarmedText.setTextColor(context.getColor(ColorResources.car_armed_state))
                    it.carIcon.setImageResource(DrawableResources.icn_car_armed)
                    it.container.contentDescription = context.getString(StringResources.accessibility_car_status_armed)
                }
            }
        }
    }
}
