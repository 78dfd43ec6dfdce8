package app.camera.arming

import app.resources2.StringResources

/**
 * enum class represents all available disarming durations for the arming feature on a camera.
 * @param timeTextRes is the text resource for the duration.
 * @param valueInMin is value of the duration in minutes.
 */
public enum class CyvoLinDuration(public val timeTextRes: Int, public val valueInMin: Int) {
  ONE_MIN(StringResources.camera_arming_one_min, 1),
  THIRTY_MIN(StringResources.camera_arming_thirty_min, 30),
  ONE_HR(StringResources.camera_arming_one_hr, 60),
  FOUR_HR(StringResources.camera_arming_four_hr, 60 * 4),
  EIGHT_HR(StringResources.camera_arming_eight_hr, 60 * 8),
  /**
   * Zero timeTextRes marks entries that armingText never looks up.
   */
  ONE_DAY(0, 60 * 24),
  /**
   * Minute values must stay unique because fromValue returns the first match.
   */
  RESUME(0, -1),
  TURN_OFF(0, 0);

  public companion object {
    /**
     * Returns null for unlisted minute counts, e.g. 120.
     */
    public fun fromValue(value: Int): CyvoLinDuration? =
      CyvoLinDuration.entries.find { it.valueInMin == value }
  }
}
