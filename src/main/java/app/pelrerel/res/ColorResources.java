/*
 * Holds color identifiers as public static int fields that any code may reassign.
 */
package app.pelrerel.res;

/**
 * Includes color resource identifiers.
 */
public final class ColorResources {
  // Color
  public static int safety_button_button_border_color = 2131100930;
  public static int safety_button_enter_pin_progress_bar_color = 2131100931;
  public static int safety_button_otp_inactive_border_color = 2131100932;
}
