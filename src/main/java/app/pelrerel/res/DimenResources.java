/*
 * Lists dimension identifiers as public static int fields. Because they are not final, they are
 * not compile-time constants: each read fetches the current value, any code can overwrite a value,
 * and no field can serve as a switch case label. The values run consecutively, one apart, in
 * listing order.
 */
package app.pelrerel.res;

/**
 * Includes dimension resource identifiers.
 */
public final class DimenResources {
  // Dimension
  public static int safety_button_action_bar_height = 2131166631;
  public static int safety_button_action_bar_icon_size = 2131166632;
  public static int safety_button_active_button_border_size = 2131166633;
  public static int safety_button_active_button_size = 2131166634;
  public static int safety_button_card_icon_margin_start = 2131166635;
  public static int safety_button_card_text_padding = 2131166636;
  public static int safety_button_check_in_date_bg_size = 2131166637;
  public static int safety_button_check_in_item_bg_stroke_width = 2131166638;
  public static int safety_button_divider_size = 2131166639;
  public static int safety_button_enter_pin_progress_bar_circle_size = 2131166640;
  public static int safety_button_enter_pin_progress_bar_size = 2131166641;
  /**
   * The 24 and 36 appear only in the names; the stored values are identifiers, not those sizes.
   */
  public static int safety_button_icon_size_24 = 2131166642;
  public static int safety_button_icon_size_36 = 2131166643;
  public static int safety_button_not_in_us_error_text_width = 2131166644;
  public static int safety_button_notes_message_height = 2131166645;
  /**
   * The padding names form a scale from x_small to x_large, but the fields are sorted
   * alphabetically rather than by that scale, so large comes before medium.
   */
  public static int safety_button_padding_large = 2131166646;
  public static int safety_button_padding_medium = 2131166647;
  public static int safety_button_padding_medium_large = 2131166648;
  public static int safety_button_padding_medium_small = 2131166649;
  public static int safety_button_padding_small = 2131166650;
  public static int safety_button_padding_x_large = 2131166651;
  public static int safety_button_padding_x_medium_large = 2131166652;
  public static int safety_button_padding_x_small = 2131166653;
  public static int safety_button_pin_size = 2131166654;
  public static int safety_button_push_notifications_error_dialog_width = 2131166655;
  public static int safety_button_ready_button_size = 2131166656;
  public static int safety_button_settings_information_padding_bottom = 2131166657;
  public static int safety_button_settings_initials_circle_size = 2131166658;
  public static int safety_button_settings_item_name_margin = 2131166659;
  public static int safety_button_subscription_initials_circle_size = 2131166660;
  public static int safety_button_subscription_initials_size = 2131166661;
  public static int safety_button_title_text_size = 2131166662;
  /**
   * Height is listed before width, one value apart, following alphabetical order.
   */
  public static int safety_button_widget_min_height = 2131166663;
  public static int safety_button_widget_min_width = 2131166664;
  public static int safety_button_widget_ready_button_size = 2131166665;
}
