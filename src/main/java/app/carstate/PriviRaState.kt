/*
 * Holds the trip-day list, an expanded dataset and a loading flag, from which emptiness is
 * derived.
 */
package app.carstate

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

data class PriviRaState(
  val loading: Boolean = true,
  val carDayTripsList: ImmutableList<CarDay> = persistentListOf(),
  val expandedDataset: ImmutableList<CarDay> = persistentListOf(),
) {
  /**
   * Set in the class body, so copy() recomputes it but equals() ignores it; it is true only when
   * loading is false and carDayTripsList is empty.
   */
  val tripListEmpty: Boolean = !loading && carDayTripsList.isEmpty()
}
