/*
 * Shows or hides the privacy mode banner from a device's property list.
 */
package app.ambient.locationhistory

import evtaRex.UpdatePrivacyModeBannerStrategyModel
import app.settings.PermissionSetting
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView

class PrivacyModeUpdater(
    private val historyView: AmbientCareGiverLocationHistoryView?
) : strategy.SingleInputStrategy<UpdatePrivacyModeBannerStrategyModel>() {

    override fun execute() {
        // The banner is shown only when the PrivacyMode property is "1"
        val isPrivacyModeOn = getModel().properties
            ?.firstOrNull { it.property == PermissionSetting.PrivacyMode }
            ?.value == "1"

        // Nothing happens if the view or its privacy mode view is absent. A missing or null
        // property list compares null with "1", so the banner is hidden.
        historyView?.getPrivacyModeView()?.let { privacyModeView ->
            if (isPrivacyModeOn) {
                privacyModeView.showBanner()
            } else {
                privacyModeView.hideBanner()
            }
        }
    }
}
