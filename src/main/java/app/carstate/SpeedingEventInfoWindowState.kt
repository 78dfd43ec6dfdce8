/*
 * Holds preformatted strings for one speeding event's time, speeds, duration and distance.
 */
package app.carstate

data class SpeedingEventInfoWindowState(
  val eventTime: String,
  val postedSpeedText: String,
  val speedAboveLimitText: String,
  val averageSpeedText: String,
  val peakSpeedText: String,
  val durationText: String,
  val distanceText: String
)
