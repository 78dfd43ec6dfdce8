/*
 * Holds public, non-final static int values named for action sheet backgrounds and a line divider.
 */
package app.actionsheet;

public final class ActionSheetDrawables {
  public static int action_sheet_line_divider = 2131230964;
  public static int associate_device_action_sheet_header_bkg = 2131231017;
  public static int background_action_sheet = 2131231035;
  public static int background_action_sheet_view_pager = 2131231036;
}
