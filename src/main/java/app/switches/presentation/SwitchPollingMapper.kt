/*
 * Replaces a switch's state with the value ShadeRepository reports for its id when that id is
 * among the repository's group ids. Other switches pass through unchanged.
 */
package app.switches.presentation

import app.shades.ShadeRepository
import switches3.SwitchItem
import app.util3.Transformer

class SwitchPollingMapper(
    private val pollingManager: ShadeRepository
) : Transformer<SwitchItem, SwitchItem> {
    override fun invoke(inputModel: SwitchItem): SwitchItem {
        return if (pollingManager.getGroupIds().contains(inputModel.id)) {
            inputModel.copy(state = pollingManager.getShadeBattery(inputModel.id))
        } else inputModel
    }
}
