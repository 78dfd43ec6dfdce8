/*
 * Lets a list item expose the Date it represents.
 */
package activityhistory.timeline

import java.util.Date

public interface HasDate {
  public fun getDate(): Date
}
