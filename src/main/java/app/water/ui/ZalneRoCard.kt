/*
 * Card overlay for one water meter valve that offers open and close buttons depending on the
 * valve's current state and reports taps to a WaterMeterCardListener. The button list is rebuilt
 * on each access from the bounded cache of action styles. onButtonClick indexes that same list, so
 * the click position maps to whatever buttons the current state yields. Clicks are dropped until
 * setListener supplies a listener.
 */
package app.water.ui

import android.content.Context
import app.cache2.ActionStyle
import app.cache2.BoundedCache
import app.resources2.StringResources
import app.water.ui.WaterV2CardButton
import com.lorvirio.alarmmobile.commonui.view.card.CardOverlayAdapter
import ui.cardoverlay.CardOverlayHandle

/**
 * Card overlay implementation to support custom buttons.
 */
internal class ZalneRoCard(
    cardOverlay: CardOverlayHandle,
    context: Context,
    private val waterMeterValveName: String,
    private val waterMeterValveState: Int,
    private val waterMeterValveId: Int,
    private val resources: BoundedCache<ActionStyle>
) : CardOverlayAdapter(cardOverlay, context) {

    private var listener: WaterMeterCardListener? = null

    private var loading = false

    override val subtitle: String = ""

    override val title: CharSequence = waterMeterValveName

    /**
     * Built once at construction from title, which must already be set, so this property has to
     * stay below title.
     */
    private val summary =
        "${title}\n${getString(StringResources.accessibility_water_options)}"

    override val checkBoxes: MutableList<CardOverlayAdapter.CheckBoxItem> = ArrayList()


    override fun onButtonClick(position: Int) {
        // The position indexes the list buttons builds for the current state, so the
        // open-before-close order must match what the overlay shows.
        val button = buttons[position] as WaterV2CardButton
        // The listener gets the button's target state, not the current one: with state 2 only the
        // open button exists, so position 0 sends 3.
        listener?.onValveStateSelected(waterMeterValveId, button.waterMeterValveState, waterMeterValveName)
    }

    override fun onOverlayClick() {
        listener?.onCardBodyClicked()
    }

    override val buttons: List<CardOverlayAdapter.ButtonSpec> get() {
        // Style keys match the target states, 3 for open and 2 for close.
        val openResources = resources.get(3)
        val openButton = WaterV2CardButton(
            getString(StringResources.water_valve_open),
            3,
            openResources.color,
            openResources.icon
        )
        val closeResources = resources.get(2)
        val closeButton = WaterV2CardButton(
            getString(StringResources.water_valve_close),
            2,
            closeResources.color,
            closeResources.icon
        )
        // Offer the action leading away from the current state; both when it is 0 or 13.
        return when (waterMeterValveState) {
            0, 13 -> listOf(
                openButton,
                closeButton
            )
            2 -> listOf(openButton)
            3 -> listOf(closeButton)
            else -> emptyList()
        }
    }

    override val accessibilityLabel: CharSequence get() = summary

    override val isMessageMode: Boolean get() = loading

    fun setListener(listener: WaterMeterCardListener) {
        this.listener = listener
    }
}
