/*
 * Maps view ID names to int values through public static fields that are not final. The values
 * rise strictly down the list, so no two fields share a number. Related IDs often sit next to each
 * other, but the gaps between groups are irregular.
 */
package app.res;

public final class IdRes {
    public static int action_image = 2131361883;
    /**
     * Each picker and its _title are consecutive: 2131362022 and 2131362023 for the date, and
     * 2131362050 and 2131362051 for the time.
     */
    public static int alarm_date_picker = 2131362022;
    public static int alarm_date_picker_title = 2131362023;
    public static int alarm_time_picker = 2131362050;
    public static int alarm_time_picker_title = 2131362051;
    public static int button_glyph = 2131362565;
    public static int button_holder_layout = 2131362567;
    public static int button_text = 2131362571;
    public static int card_footer_container = 2131362782;
    public static int card_footer_content_layout = 2131362783;
    public static int card_footer_header_layout = 2131362784;
    public static int card_footer_view_divider = 2131362785;
    /**
     * The capital L in card_overlay_constraint_Layout is part of the field name, and code must
     * spell it that way to compile.
     */
    public static int card_overlay_constraint_Layout = 2131362835;
    public static int check_box_holder_layout = 2131362961;
    public static int chevron_tap_icon = 2131362993;
    public static int date_picker_layout = 2131363271;
    public static int device_error_glyph = 2131363332;
    public static int device_glyph = 2131363334;
    public static int device_item_indicator_layout = 2131363344;
    public static int device_malfunction = 2131363351;
    public static int device_malfunction_glyph = 2131363352;
    public static int device_name = 2131363354;
    public static int device_status = 2131363377;
    public static int footer_header_open_closed_glyph = 2131363858;
    public static int heading_text_view = 2131364021;
    public static int issue_banner_icon = 2131364299;
    public static int issue_banner_text = 2131364300;
    public static int issue_text_background = 2131364304;
    public static int layout_malfunction_row = 2131364387;
    public static int layout_text = 2131364391;
    public static int next_page_button = 2131364931;
    public static int optional_text = 2131365140;
    public static int overlay_checkbox = 2131365169;
    public static int overlay_title_button = 2131365172;
    public static int overlay_title_text = 2131365173;
    public static int previous_page_button = 2131365419;
    public static int settings_menu_item = 2131365981;
    /**
     * snackbar_action, snackbar_container and snackbar_text take three consecutive values,
     * 2131366084 to 2131366086.
     */
    public static int snackbar_action = 2131366084;
    public static int snackbar_container = 2131366085;
    public static int snackbar_text = 2131366086;
    public static int spinner_item_icon = 2131366133;
    public static int spinner_item_text = 2131366134;
    public static int text1 = 2131366374;
    public static int time_picker_layout = 2131366543;
    public static int title_text = 2131366635;
    public static int warning_message = 2131367011;
    public static int warning_message_glyph = 2131367012;

    /**
     * Every field is static, so an instance holds nothing.
     */
    public IdRes() {
    }
}
