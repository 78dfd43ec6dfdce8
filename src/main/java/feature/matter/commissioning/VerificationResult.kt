/*
 * Outcome of a verification check: accepted, declined, or prompt the user.
 */
package feature.matter.commissioning

enum class VerificationResult {
    Accepted,
    Declined,
    PromptUserForVerification
}
