/*
 * Holds public, non-final static int values named for action sheet sizes: the dialog's maximum
 * width, button height and search view measurements.
 */
package app.actionsheet;

public final class ActionSheetDimens {
  public static int action_dialog_max_width = 2131165268;
  public static int action_sheet_button_height = 2131165269;
  public static int action_sheet_search_view_land_height = 2131165270;
  public static int action_sheet_search_view_land_height_total = 2131165271;
  public static int action_sheet_search_view_radius = 2131165272;
  public static int action_sheet_search_view_width = 2131165273;
}
