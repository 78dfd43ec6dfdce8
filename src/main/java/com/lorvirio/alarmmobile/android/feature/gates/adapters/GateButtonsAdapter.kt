/*
 * Drives the three gate command buttons. enableDisableButtons works from the gate status, the
 * pedestrian flag and the write permission. It enables either the left open and right close pair
 * or the single centered open button, then hides the disabled controls or switches which set is
 * visible.
 */
package com.lorvirio.alarmmobile.android.feature.gates.adapters

import android.content.Context
import android.view.View
import com.lorvirio.alarmmobile.android.adapter.ButtonsAdapter
import com.lorvirio.alarmmobile.android.businessobject.CommandButton
import com.lorvirio.alarmmobile.android.feature.gates.util.GateButtonResourcesCollection
import com.lorvirio.alarmmobile.android.listener.CommandControlActionListener
import com.lorvirio.alarmmobile.android.util.CommandControlResTuple
import com.lorvirio.alarmmobile.android.util.collection.BaseResourcesCollection
import com.lorvirio.alarmmobile.android.view.CommandButtonsView

class GateButtonsAdapter(context: Context, buttonsWidget: CommandButtonsView, clickListener: CommandControlActionListener<CommandButton>, buttonsAreHorizontal: Boolean) : ButtonsAdapter(context, buttonsWidget, clickListener, buttonsAreHorizontal) {

    /**
     * These position values are the keys for getControlByPosition, and they also order
     * getControlIdsList.
     */
    enum class ButtonPosition(val position: Int) {
        OPEN_BUTTON_POSITION(0),
        OPEN_BUTTON_CENTERED_POSITION(1),
        CLOSE_BUTTON_POSITION(2)
    }

    /*
        Button 0 (Left) = Open
        Button 1 (Middle) = Centered Open
        Button 2 (Right) = Close
     */

    override fun getResourcesCollection(context: Context): BaseResourcesCollection<CommandControlResTuple> = GateButtonResourcesCollection(context)

    /**
     * The order of the ids matches the ButtonPosition values 0, 1 and 2.
     */
    override fun getControlIdsList(): IntArray = intArrayOf(ButtonPosition.OPEN_BUTTON_POSITION.position, ButtonPosition.OPEN_BUTTON_CENTERED_POSITION.position, ButtonPosition.CLOSE_BUTTON_POSITION.position)

    // Status values: 0 = unknown, 2 = closed, 3 = open
    fun enableDisableButtons(fullPedestrian: Boolean, hideDisabledButtons: Boolean, status: Int) {
        val closeButton = getControlByPosition(ButtonPosition.CLOSE_BUTTON_POSITION.position)
        val openButton = getControlByPosition(ButtonPosition.OPEN_BUTTON_POSITION.position)
        val openButtonCentered = getControlByPosition(ButtonPosition.OPEN_BUTTON_CENTERED_POSITION.position)

        // A result of -1 from buttonTypeFromState disables all three buttons, whatever the status.
        val singleStatus = buttonTypeFromState(status)
        val enableButton = mHasWritePermission && singleStatus != -1

        // Example: status 3 with fullPedestrian false leaves close enabled and both open buttons
        // disabled. Status 0 enables close and open at once, because the state is unknown. With
        // fullPedestrian true, only the centered button can be enabled, and only for status 2 or
        // 0.
        closeButton.isEnabled = enableButton && (status == 3 || status == 0) && !fullPedestrian
        openButton.isEnabled = enableButton && (status == 2 || status == 0) && !fullPedestrian
        openButtonCentered.isEnabled = enableButton && (status == 2 || status == 0) && fullPedestrian

        // When hiding disabled controls, the pedestrian visibility switch below is skipped
        // entirely.
        if (hideDisabledButtons) {
            hideDisabledControls()
        } else {
            // Pedestrian gates show only the centered open button. Other gates show the open and
            // close pair.
            if (fullPedestrian) {
                openButton.visibility = View.GONE
                closeButton.visibility = View.GONE

                openButtonCentered.visibility = View.VISIBLE
            } else {
                openButton.visibility = View.VISIBLE
                closeButton.visibility = View.VISIBLE

                openButtonCentered.visibility = View.GONE
            }
        }
    }

}
