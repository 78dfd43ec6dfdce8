/*
 * Holds a start and end date for a group of events as a value type; equality, hashing and the text
 * form all use both dates.
 */
package activityhistory.timeline

import java.util.Date

public class EventGroupDates(public val startDate: Date, public val endDate: Date) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventGroupDates) {
      return false
    }
    if (startDate != other.startDate) {
      return false
    }
    if (endDate != other.endDate) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = startDate.hashCode()
    // Uses the usual 31-multiplier combine, which stays consistent with equals.
    result = 31 * result + endDate.hashCode()
    return result
  }

  override fun toString(): String {
    return "EventGroupDates(startDate=$startDate, endDate=$endDate)"
  }


}
