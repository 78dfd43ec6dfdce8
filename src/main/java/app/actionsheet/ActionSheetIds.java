/*
 * Holds public static int values named for views inside action sheet layouts, from buttons, titles
 * and text to list rows, search, a selection check and a paged view with its indicator. None is
 * final, so any class may reassign them.
 */
package app.actionsheet;

public final class ActionSheetIds {
  public static int action_sheet_button = 2131361900;
  public static int action_sheet_text = 2131361901;
  public static int action_sheet_title = 2131361902;
  public static int buttons = 2131362573;
  public static int close_button = 2131363036;
  public static int content = 2131363144;
  public static int header_container = 2131364015;
  public static int item_icon = 2131364316;
  public static int item_name = 2131364320;
  public static int main_content = 2131364629;
  public static int powered_by_icon = 2131365403;
  public static int recycler_view = 2131365548;
  public static int search = 2131365809;
  public static int selection_check = 2131365910;
  public static int view_pager = 2131366982;
  public static int view_pager_indicator = 2131366985;
}
