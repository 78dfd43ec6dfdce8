/*
 * Drives the action overlay for one gate card. buttons offers open and close according to the gate
 * state code and remote-close support. onButtonClick turns the pressed position into a desired
 * state and sends it to the DeviceStateListener. Button positions and the branches in
 * onButtonClick must stay aligned, and clicks do nothing until setPresenter has been called.
 */
package app.gate.card

import android.content.Context
import app.events.model.IconIds
import app.resources2.R2
import com.lorvirio.alarmmobile.commonui.view.card.CardOverlayAdapter
import devicecontrol.DeviceStateListener
import ui.cardoverlay.CardOverlayHandle

class GateCard(
    overlay: CardOverlayHandle,
    context: Context,
    private val gateName: CharSequence,
    private val gateState: Int,
    private val gateId: Int,
    private val supportsRemoteClose: Boolean
) : CardOverlayAdapter(overlay, context) {

    override val checkBoxes: List<CardOverlayAdapter.CheckBoxItem> = emptyList()
    override val isMessageMode: Boolean = false
    override val subtitle: String = ""
    override val title: CharSequence = gateName
    /**
     * Built once at construction: the title, then a newline, then the gate options text.
     */
    override val accessibilityLabel: CharSequence = "" + title + "\n" + getString(R2.StringResources.accessibility_gate_options)

    private var presenter: DeviceStateListener? = null

    override fun onButtonClick(i: Int) {
        when (gateState) {
            // Open sits at position 0 and close at position 1, so position 0 requests 3 and
            // position 1 requests 2. Without remote close only open exists, and pressing it
            // requests 3.
            0, 1000001 -> {
                // Both commands are offered in these states, so the pressed position decides
                presenter?.onDeviceStateRequested(
                    deviceId = gateId,
                    desiredState = if (i != 0) 2 else 3,
                    deviceName = gateName
                )
            }
            else -> {
                // In state 2 the lone open button requests 3, and in state 3 the lone close button
                // requests 2.
                presenter?.onDeviceStateRequested(
                    deviceId = gateId,
                    desiredState = if (gateState != 2) 2 else 3,
                    deviceName = gateName
                )
            }
        }
    }

    override fun onOverlayClick() {
        // Tapping the overlay resets the presenter instead of sending a command.
        presenter?.reset()
    }

    /**
     * The list is rebuilt, with fresh resource lookups, on every access. States other than 2, 3, 0
     * and 1000001 get no buttons.
     */
    override val buttons: List<CardOverlayAdapter.ButtonSpec> get() {
        val buttons = arrayListOf<CardOverlayAdapter.ButtonSpec>()
        val openButton = CardOverlayAdapter.ButtonSpec(
            getString(R2.StringResources.open_command),
            getColor(R2.ColorResources.gate_open),
            IconIds.gateOpenAlias
        )
        val closeButton = CardOverlayAdapter.ButtonSpec(
            getString(R2.StringResources.close),
            getColor(R2.ColorResources.gate_closed),
            IconIds.gateClosedAliasTwo
        )
        when (gateState) {
            2 -> {
                buttons.add(openButton)
            }
            3 -> {
                if (supportsRemoteClose) {
                    buttons.add(closeButton)
                }
            }
            0, 1000001 -> {
                if (supportsRemoteClose) {
                    buttons.addAll(listOf(openButton, closeButton))
                } else {
                    buttons.add(openButton)
                }
            }
        }
        return buttons
    }

    fun setPresenter(presenter: DeviceStateListener) {
        this.presenter = presenter
    }
}
