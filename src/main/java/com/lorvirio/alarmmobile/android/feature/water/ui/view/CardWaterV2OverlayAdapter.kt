/*
 * Builds the overlay card for one water valve: it picks which open or close buttons to offer from
 * the valve's state, titles the card with the valve name, and passes taps on to a listener.
 * getCardButtons builds a new list on every call, and buttonAtPositionClicked indexes into a
 * freshly built list. The valve state is fixed at construction, so both calls yield the same list
 * and a tapped position maps to the same button. Until setListener is given a non-null listener,
 * title and button taps are dropped.
 */
package com.lorvirio.alarmmobile.android.feature.water.ui.view

import app.water.ui.WaterV2CardButton
import android.content.Context

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardOverlay
import com.lorvirio.alarmmobile.android.util.collection.BaseResourcesCollection
import com.lorvirio.alarmmobile.android.util.collection.ResTuple
import com.lorvirio.alarmmobile.android.view.CardOverlayAdapter

class CardWaterV2OverlayAdapter(cardOverlay: CardOverlay, context: Context,
                                private val waterMeterValveName: String,
                                private val waterMeterValveState: Int,
                                private val waterMeterValveId: Int,
                                private val resources: BaseResourcesCollection<ResTuple>
) : CardOverlayAdapter(cardOverlay, context) {
    private var listener: CardWaterV2ClickListener? = null

    fun setListener(listener: CardWaterV2ClickListener?) {
        this.listener = listener
    }

    // 3 is the open device state, 2 the closed one
    override fun getCardButtons(): List<CardButton> {
        val waterButton = resources.getResTuple(3)
        val waterOpenButton = WaterV2CardButton(mContext.getString(R.string.water_valve_open), 3,
                waterButton.color, waterButton.iconHd)

        val waterButtonClose = resources.getResTuple(2)
        val waterCloseButton = WaterV2CardButton(mContext.getString(R.string.water_valve_close), 2,
                waterButtonClose.color, waterButtonClose.iconHd)

        // States 0 and 13 offer both buttons, 2 offers only open, 3 offers only close, and any
        // other state offers none. For example, a valve in state 2 shows a single open button.
        return when(waterMeterValveState) {
            0, 13 -> listOf(waterOpenButton, waterCloseButton)
            2 -> listOf(waterOpenButton)
            3 -> listOf(waterCloseButton)
            else -> emptyList()
        }
    }

    override fun getCardCheckBoxes(): List<CardCheckBox> = ArrayList()

    override fun isDeviceInMalfunction(): Boolean = false

    override fun deviceMalfunctionText(): String = ""

    override fun getTitleText(): CharSequence {
        return waterMeterValveName
    }

    override fun getContentDescription(): CharSequence {
        // The spoken description is the valve name, a newline, then the generic water options
        // text.
        return titleText.toString() + "\n" + getString(R.string.accessibility_water_options)
    }

    override fun buttonTitleClicked() {
        listener?.onOverlayTitleClick()
    }

    override fun buttonAtPositionClicked(position: Int) {
        // The cast holds because every button getCardButtons builds is a WaterV2CardButton.
        val button = getCardButtons()[position] as WaterV2CardButton
        // The state sent is the tapped button's target state (3 or 2), not the valve's current
        // state.
        listener?.onOverlayWaterV2ButtonClick(waterMeterValveId, button.waterMeterValveState, waterMeterValveName)
    }
}
