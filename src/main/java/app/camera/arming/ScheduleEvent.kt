package app.camera.arming

/**
 * enum class represents possible schedule events.
 * @param value event number value
 */
public enum class ScheduleEvent(public val value: Int) {
  /**
   * Values must stay unique because fromValue returns the first match.
   */
  NONE(0),
  RESUME(1),
  SCHEDULE_ON(2),
  SCHEDULE_OFF(3),
  VACATION_WATCH_ON(4),
  VACATION_WATCH_OFF(5),
  EXCEPTION_ON(6),
  EXCEPTION_OFF(7),
  SCHEDULED_PANEL_DISARM(8),
  SCHEDULED_PANEL_ARM_AWAY(9),
  SCHEDULED_PANEL_ARM_STAY(10),
  SCHEDULED_PANEL_ARM_NIGHT(11);

  public companion object {
    /**
     * Unknown values fall back to NONE, indistinguishable from an explicit 0.
     */
    public fun fromValue(value: Int): ScheduleEvent =
      ScheduleEvent.entries.find { it.value == value } ?: NONE
  }
}
