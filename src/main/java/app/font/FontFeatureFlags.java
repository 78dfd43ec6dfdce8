/*
 * Reports a private static flag that stays at its default, false.
 */
package app.font;

@Deprecated
public class FontFeatureFlags {
  public static boolean isEnabled() {
    return enabled;
  }

  private static boolean enabled;
}
