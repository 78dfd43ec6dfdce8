package app.pelrerel.res;

import com.lorvirio.alarmmobile.android.R;

/**
 * Includes array resource identifiers.
 */
public final class ArrayResources {
  /**
   * This is not final, so it is not a compile-time constant and cannot be a switch label.
   */
  public static int safety_button_snooze_duration_options = 2130903062;

  // The sump pump help dialog's rows: titles, descriptions and glyphs, read in parallel.
  public static int water_sump_pump_titles = R.array.water_sump_pump_titles;
  public static int water_sump_pump_descriptions = R.array.water_sump_pump_descriptions;
  public static int sump_pump_help_glyphs = R.array.sump_pump_help_glyphs;
}
