/*
 * Maps view names to int identifiers held in public static fields that are not final. Because they
 * are not compile-time constants, the compiler does not inline them, they cannot be switch case
 * labels, and a reassignment anywhere changes what every later read sees. All values are distinct
 * and rise in listing order.
 */
package app.pelrerel.res;

/**
 * Includes view id resource identifiers.
 */
public final class IdResources {
  // id
  public static int action_bar_button_icon = 2131361865;
  public static int action_bar_button_icon_status = 2131361866;
  public static int action_bar_button_text = 2131361867;
  /**
   * The alarm-canceled description, done button and title are consecutive, in name order.
   */
  public static int alarm_canceled_description = 2131362019;
  public static int alarm_canceled_done_button = 2131362020;
  public static int alarm_canceled_title = 2131362021;
  public static int cancel_button = 2131362672;
  public static int card_header_icon = 2131362794;
  public static int check_in_add_button = 2131362962;
  public static int check_in_are_you_safe_description = 2131362963;
  public static int check_in_are_you_safe_description_extra = 2131362964;
  public static int check_in_are_you_safe_title = 2131362965;
  /**
   * The confirmation entries have three numbered description ids, 1 to 3, between the date and the
   * title; each one is a separate field.
   */
  public static int check_in_confirmation_date = 2131362966;
  public static int check_in_confirmation_description_1 = 2131362967;
  public static int check_in_confirmation_description_2 = 2131362968;
  public static int check_in_confirmation_description_3 = 2131362969;
  public static int check_in_confirmation_title = 2131362970;
  public static int check_in_done_button = 2131362973;
  public static int check_in_icon = 2131362974;
  public static int check_in_icon_bg = 2131362975;
  public static int check_in_item_date = 2131362976;
  public static int check_in_item_description = 2131362977;
  public static int check_in_requests_description = 2131362978;
  public static int check_in_requests_list = 2131362979;
  public static int check_in_requests_title = 2131362980;
  public static int check_ins_header = 2131362985;
  public static int close_button = 2131363036;
  public static int customer_icon = 2131363246;
  public static int customer_name = 2131363254;
  public static int customers_lists = 2131363255;
  public static int date_time_divider = 2131363276;
  public static int enter_pin_edit_text = 2131363640;
  public static int enter_pin_progress_bar = 2131363641;
  public static int enter_pin_text_view = 2131363642;
  public static int i_am_safe_button = 2131364102;
  public static int inactive_pin_view = 2131364188;
  /**
   * The four include_contacts ids are consecutive: description, group, label and switch.
   */
  public static int include_contacts_description = 2131364191;
  public static int include_contacts_group = 2131364192;
  public static int include_contacts_label = 2131364193;
  public static int include_contacts_switch = 2131364194;
  public static int location_services_error_view = 2131364534;
  public static int no_location_view = 2131364984;
  public static int no_permission_divider = 2131364989;
  /**
   * welbenor_text sits in value order between no_permission_divider and note_item_date, even
   * though its name sorts elsewhere.
   */
  public static int welbenor_text = 2131365042;
  public static int note_item_date = 2131365053;
  public static int note_item_description = 2131365054;
  public static int note_marked_as_important_icn = 2131365055;
  public static int notes_input = 2131365059;
  public static int notes_label = 2131365060;
  public static int notes_length = 2131365061;
  public static int permission_error = 2131365319;
  public static int permission_error_view = 2131365320;
  public static int permission_icon = 2131365321;
  public static int permission_settings = 2131365325;
  /**
   * The date label and value are consecutive, as are the time label and value, with a gap of one
   * between the two pairs.
   */
  public static int request_date_label = 2131365582;
  public static int request_date_value = 2131365583;
  public static int request_time_label = 2131365585;
  public static int request_time_value = 2131365586;
  public static int safety_button_card_button_description = 2131365677;
  public static int safety_button_card_button_title = 2131365678;
  public static int safety_button_icon_background = 2131365679;
  public static int safety_button_scroll_view = 2131365680;
  public static int safety_button_text = 2131365681;
  /**
   * The widget and its parts run consecutively, from the widget itself to its title.
   */
  public static int safety_button_widget = 2131365682;
  public static int safety_button_widget_button = 2131365683;
  public static int safety_button_widget_description = 2131365684;
  public static int safety_button_widget_description_container = 2131365685;
  public static int safety_button_widget_icon_container = 2131365686;
  public static int safety_button_widget_title = 2131365687;
  public static int save_button = 2131365689;
  public static int sb_op_inline_alert_compose_view = 2131365721;
  public static int send_help_button = 2131365914;
  public static int settings_item_icon = 2131365972;
  public static int settings_item_label = 2131365973;
  public static int settings_item_spinner = 2131365977;
  public static int snooze_button = 2131366097;
  public static int title_text = 2131366635;
  public static int toolbar = 2131366647;
  public static int tooltip_background_view = 2131366655;
  public static int tooltip_icon = 2131366658;
  public static int tooltip_text = 2131366659;
}
