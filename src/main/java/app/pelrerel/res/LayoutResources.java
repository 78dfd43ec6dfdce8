/*
 * Holds layout identifiers as public static int fields that are not final, so they are read at run
 * time, can be reassigned by any code, and cannot serve as switch case labels. The values are
 * distinct and rise in listing order.
 */
package app.pelrerel.res;

/**
 * Includes layout resource identifiers.
 */
public final class LayoutResources {
  // layout
  public static int safety_button_action_bar_item_view = 2131559430;
  public static int safety_button_alarm_canceled_fragment = 2131559431;
  public static int safety_button_card_active_check_in_view = 2131559432;
  public static int safety_button_card_header_icon = 2131559433;
  public static int safety_button_card_permission_error_view = 2131559435;
  public static int safety_button_check_in_are_you_safe_fragment = 2131559436;
  public static int safety_button_check_in_enter_pin_fragment = 2131559437;
  public static int safety_button_check_in_list_header = 2131559438;
  public static int safety_button_check_in_list_item = 2131559439;
  public static int safety_button_check_in_list_subheader = 2131559440;
  public static int safety_button_check_in_request_fragment = 2131559441;
  public static int safety_button_check_in_requests_list_fragment = 2131559443;
  public static int safety_button_check_in_toolbar = 2131559444;
  public static int safety_button_checkin_confirmation_fragment = 2131559445;
  public static int safety_button_msa_item_tooltip = 2131559452;
  public static int safety_button_note_item = 2131559453;
  public static int safety_button_settings_dropdown_item = 2131559455;
  /**
   * From here down, each widget layout except customer_item and customers_fragment has a _small
   * twin whose value is one higher, for example active_check_in_view 2131559460 and its small form
   * 2131559461.
   */
  public static int safety_button_widget_active_check_in_view = 2131559460;
  public static int safety_button_widget_active_check_in_view_small = 2131559461;
  public static int safety_button_widget_active_session_view = 2131559462;
  public static int safety_button_widget_active_session_view_small = 2131559463;
  public static int safety_button_widget_alarm_canceled = 2131559464;
  public static int safety_button_widget_alarm_canceled_small = 2131559465;
  public static int safety_button_widget_button_ready_view = 2131559466;
  public static int safety_button_widget_button_ready_view_small = 2131559467;
  public static int safety_button_widget_customer_item = 2131559468;
  public static int safety_button_widget_customers_fragment = 2131559469;
  public static int safety_button_widget_generic_message = 2131559470;
  public static int safety_button_widget_generic_message_small = 2131559471;
  public static int safety_button_widget_logged_out_view = 2131559472;
  public static int safety_button_widget_logged_out_view_small = 2131559473;
}
