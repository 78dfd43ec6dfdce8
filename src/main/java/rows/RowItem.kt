/*
 * Sealed row type giving header and participant items a shared name and weight.
 */
package rows

import ambient.voice.flow.ListWeight

sealed interface RowItem {
  val name: String
  val weight: ListWeight
}
