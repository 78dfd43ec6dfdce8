/*
 * Bundles ten display strings for the arming and disarming code screens into one value object with
 * data-class equality and copy.
 */
package wifi2

data class SendArmingCommandStrings(
        val invalidCodeErrorMessage: String,
        val maxCodeLengthReached: String,
        val enterCodeToDisarm: String,
        val armingAction: String,
        val entryDelay: String,
        val exitDelay: String,
        val backToHomeScreen: String,
        val cancelArming: String,
        val disarmingAction: String,
        val backToArmingScreen: String
)
