package app.carstate

import jj1.a_2
import kotlinx.collections.immutable.ImmutableList as c_2

data class PriviRaState(
  val loading: Boolean = true,
  val carDayTripsList: c_2<CarDay> = a_2.a(),
  val expandedDataset: c_2<CarDay> = a_2.a(),
) {
  /**
   * Computed only when the object is built; copy() rebuilds it. It stays false while loading, so
   * an unloaded list never reads as empty.
   */
  val tripListEmpty: Boolean = !loading && carDayTripsList.isEmpty()
}
