package app.carstate

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList as c_2

data class PriviRaState(
  val loading: Boolean = true,
  val carDayTripsList: c_2<CarDay> = persistentListOf(),
  val expandedDataset: c_2<CarDay> = persistentListOf(),
) {
  /**
   * Computed only when the object is built; copy() rebuilds it. It stays false while loading, so
   * an unloaded list never reads as empty.
   */
  val tripListEmpty: Boolean = !loading && carDayTripsList.isEmpty()
}
