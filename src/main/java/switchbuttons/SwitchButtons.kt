package switchbuttons

import app.switches.presentation.SwitchState

/**
 * The on and off buttons of a switch row.
 */
object SwitchButtons {

    /**
     * Told which switch row's button was pressed; an id of -1 is the combined all-switches row.
     */
    interface SwitchButtonListener {
        fun onSwitchButtonClicked(clickedItemId: Int, buttonType: SwitchState)
    }
}
