/*
 * Immutable value pairing an off-site outage flag with its message; equality, hashing and text
 * form are all derived from both fields.
 */
package app.torvavio

class OffSiteOutageStatus(
    val isOutage: Boolean,
    val outageMessage: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffSiteOutageStatus) return false

        if (isOutage != other.isOutage) return false
        if (outageMessage != other.outageMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isOutage.hashCode()
        result = 31 * result + outageMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "OffSiteOutageStatus(isOutage=$isOutage, outageMessage=$outageMessage)"
    }


}
