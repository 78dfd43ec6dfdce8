package app.water.ui

import com.lorvirio.alarmmobile.commonui.view.card.CardOverlayAdapter

/**
 * Represents a button in the water meter card.
 */
data class WaterV2CardButton(
    val buttonText: String,
    val waterMeterValveState: Int,
    val buttonColor: Int,
    val icon: Int,
) : CardOverlayAdapter.ButtonSpec(buttonText, buttonColor, icon)
