/*
 * Holds a start and end date for filtering, with value equality, so two frames with equal dates
 * compare equal and hash alike.
 */
package app.doorbell2

import java.util.Date

class ZalnoZaFilterTimeFrame(
    val startDate: Date,
    val endDate: Date
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZalnoZaFilterTimeFrame) return false

        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    /**
     * Combines both date hashes with a multiplier of 31, matching the fields equals checks.
     */
    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZalnoZaFilterTimeFrame(startDate=$startDate, endDate=$endDate)"
    }
}
