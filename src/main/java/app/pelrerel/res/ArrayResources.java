package app.pelrerel.res;

/**
 * Includes array resource identifiers.
 */
public final class ArrayResources {
  /**
   * This is not final, so it is not a compile-time constant and cannot be a switch label.
   */
  public static int safety_button_snooze_duration_options = 2130903062;
}
