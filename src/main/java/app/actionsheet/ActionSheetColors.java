/*
 * Groups public static int values named for action sheet colors, for button backgrounds and text
 * and for the search view. None of the fields is final, so any caller can reassign them at run
 * time.
 */
package app.actionsheet;

public final class ActionSheetColors {
  public static int action_sheet_base_button_primary_background = 2131099702;
  public static int action_sheet_base_button_primary_text = 2131099703;
  public static int action_sheet_button_primary_text = 2131099704;
  public static int action_sheet_button_secondary_background = 2131099706;
  public static int action_sheet_button_secondary_text = 2131099707;
  public static int action_sheet_search_view_background = 2131099710;
  public static int action_sheet_search_view_gray = 2131099711;
  /**
   * Each of the five base_ fields from here on repeats the name of an unprefixed field above but
   * holds a different value; the two search view fields have no base_ twin.
   */
  public static int base_action_sheet_base_button_primary_background = 2131099799;
  public static int base_action_sheet_base_button_primary_text = 2131099800;
  public static int base_action_sheet_button_primary_text = 2131099801;
  public static int base_action_sheet_button_secondary_background = 2131099803;
  public static int base_action_sheet_button_secondary_text = 2131099804;
}
