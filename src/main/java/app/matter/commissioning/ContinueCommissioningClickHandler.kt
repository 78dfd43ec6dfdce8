/*
 * Routes a continue click in the Matter commissioning wizard. When the session, wizard and
 * NodeAddHandler are all present, a started session goes on to add its node and shows progress. A
 * session not yet started marks the ConfirmDevice step done instead. If any argument is null, the
 * call only logs the three values.
 */
package app.matter.commissioning

import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.CommissioningSession
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import commissioning.NodeAddHandler
import matter.wizard.MatterCommissioningWizard

class ContinueCommissioningClickHandler {

    fun onContinueClicked(
        commissioningSession: CommissioningSession?,
        navigator: MatterCommissioningWizard?,
        continueCommissioningDeviceClient: NodeAddHandler?
    ) {
        if (commissioningSession != null && navigator != null && continueCommissioningDeviceClient != null) {
            if (commissioningSession.hasStarted) {
                // The node is added under the session's own sessionId and nodeId; the progress
                // indicator is turned on only after the addNode call returns.
                continueCommissioningDeviceClient.addNode(
                    commissioningSession.sessionId,
                    commissioningSession.nodeId
                )
                navigator.setProgressVisible(true)
            } else {
                navigator.notifyStepCompleted(MatterCommissioningWizardStep.ConfirmDevice)
            }
        } else {
            Logger2.logError("onClick called with null parameters. commissioningSession: $commissioningSession, navigator: $navigator, continueCommissioningDeviceClient: $continueCommissioningDeviceClient")
        }
    }
}
