/*
 * Toggles the privacy mode view: it collapses when the model says it is expanded and expands
 * otherwise.
 */
package app.ambient.locationhistory

import strategy.SingleInputStrategy
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import evtaRex.OnPrivacyModeDropdownClickedStrategyModel

class ToggleViewStateStrategy(
    private var view: AmbientCareGiverLocationHistoryView?
) : SingleInputStrategy<OnPrivacyModeDropdownClickedStrategyModel>()
{

    override fun execute() {
        // Nothing happens if the view or its privacy mode view is null.
        view?.getPrivacyModeView()?.let {
            if (getModel().isExpanded) {
                it.collapse()
            } else {
                it.expand()
            }
        }
    }
}
