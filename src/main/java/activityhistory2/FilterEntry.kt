/*
 * Contract for a filter entry that exposes a timestamp, description, position and label.
 */
package activityhistory2

import java.util.Date

interface FilterEntry {
  val timestamp: Date
  val description: String
  val position: Int
  val label: String
}
