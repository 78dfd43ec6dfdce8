/*
 * Contract for view callbacks that submit an onboarding payload for a session.
 */
package commissioning

import app.controller.ViewCallbacks

interface OnboardingHandler : ViewCallbacks {

    fun submitOnboarding(sessionId: String, onboardingPayload: String)

}
