/*
 * Lists drawable identifiers as mutable public static int fields, so they cannot be switch case
 * labels and any code may reassign them. The values rise in listing order with gaps, and no value
 * repeats.
 */
package app.pelrerel.res;

/**
 * Includes drawable resource identifiers.
 */
public final class DrawableResources {
  // Drawable
  public static int icn_date_day = 2131231645;
  /**
   * The icn_ entries are far apart in value, unlike the consecutive block further down.
   */
  public static int icn_flexible_help = 2131231755;
  public static int icn_greater_awareness = 2131231787;
  public static int icn_safety_button = 2131231936;
  public static int icn_timeline_notes = 2131232080;
  public static int icn_virtual_checkin = 2131232123;
  public static int otp_input_field_background_active = 2131232321;
  public static int otp_input_field_background_inactive = 2131232322;
  /**
   * From here the safety_button_ entries run consecutively, each one higher than the last.
   */
  public static int safety_button_check_in_circle_bg = 2131232381;
  public static int safety_button_check_in_status_circle = 2131232382;
  public static int safety_button_enter_pin_progress_bar = 2131232383;
  public static int safety_button_item_round_outline_background = 2131232384;
  public static int safety_button_item_round_solid_background = 2131232385;
  public static int safety_button_location_sharing_icon = 2131232386;
  public static int safety_button_map = 2131232387;
  public static int safety_button_ready_button = 2131232388;
  public static int safety_button_ready_button_background = 2131232389;
  public static int safety_button_ready_button_practice = 2131232390;
  public static int safety_button_text_field_rounded_background = 2131232391;
  public static int safety_button_tooltip_background = 2131232392;
  public static int safety_button_white_rounded_background = 2131232393;
  public static int safety_button_widget_background = 2131232394;
  public static int safety_button_widget_preview_icon = 2131232395;
}
