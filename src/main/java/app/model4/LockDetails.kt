package app.model4

/**
 * The on-demand code state of a customer's locks, as the locks list response carries it: how many
 * codes are left of the total, and the active code with its expiry (UTC), empty when none.
 */
class LockDetails {
    var availableCodes: Int = 0
    var totalCodes: Int = 1
    var onDemandCode: String = ""
    var expirationUtc: String = ""
}
