/*
 * Holds public, non-final static int values named for action sheet layouts: the base sheet, its
 * button, search header, main content and page, plus two row item kinds.
 */
package app.actionsheet;

public final class ActionSheetLayouts {
  public static int action_sheet_single_text_item = 2131558434;
  public static int base_action_sheet = 2131558610;
  public static int base_action_sheet_button = 2131558611;
  public static int base_action_sheet_header_searchbar = 2131558612;
  public static int base_action_sheet_main_content = 2131558613;
  public static int base_action_sheet_page = 2131558614;
  public static int selectable_action_sheet_row_item = 2131559539;
}
