package app.water.ui

import com.lorvirio.alarmmobile.commonui.view.card.CardOverlayAdapter

/**
 * Represents a button in the water meter card.
 */
data class WaterV2CardButton(
    val text: String,
    val waterMeterValveState: Int,
    val color: Int,
    val icon: Int,
) : CardOverlayAdapter.ButtonSpec(text, color, icon)
