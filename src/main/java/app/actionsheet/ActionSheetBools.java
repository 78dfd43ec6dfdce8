/*
 * Exposes one public static int, action_sheet_small_device, which any class can read or reassign.
 */
package app.actionsheet;

public final class ActionSheetBools {
  public static int action_sheet_small_device = 2131034171;
}
