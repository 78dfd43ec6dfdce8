/*
 * Inverts a Compose boolean state, then asks the given palette to refresh with true.
 */
package ble.pairing

import androidx.compose.runtime.MutableState
import ui.palette

class ToggleStateAction(val state: MutableState<Boolean>, val onToggle : palette) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
        onToggle.refresh(true)
    }
}
