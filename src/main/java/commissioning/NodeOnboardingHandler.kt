/*
 * Joins payload submission with NodeAddHandler's addNode, so one implementer serves both.
 */
package commissioning

import app.controller.ViewCallbacks

interface NodeOnboardingHandler : ViewCallbacks, NodeAddHandler {

    fun submitOnboarding(sessionId: String, onboardingPayload: String)

}
