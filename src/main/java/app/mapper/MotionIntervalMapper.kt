/*
 * Normalizes motion interval lists to 15 entries, treating Integer.MIN_VALUE as a missing reading.
 */
package app.mapper

import ai.nami.sdk.data.model.NamiMotionIntervalData

private fun NamiMotionIntervalData.replaceMinValue(): NamiMotionIntervalData {
  return if (value == Integer.MIN_VALUE) {
    copy(value = 0)
  } else {
    this
  }
}

// Keeps at most 15 intervals and pads the front with empty ones up to 15.
fun MutableList<NamiMotionIntervalData>.limitAndPadIntervals(): List<NamiMotionIntervalData> {
  // An empty or all-MIN_VALUE list returns empty.
  if (none{it.value != Integer.MIN_VALUE}) {
    return emptyList()
  }
  // Mutates the receiver in place.
  replaceAll { it.replaceMinValue() }
  return take(15).toMutableList()
      .apply {
        if (count() < 15) {
          val missingItemCount = 15 - count()
          val missingItems = List(missingItemCount) {
            // Pads use value -1, unlike the 0 for replaced readings; 10 items get 5 pads.
            NamiMotionIntervalData(0L, -1)
          }
          addAll(0, missingItems)
        }
      }
}
