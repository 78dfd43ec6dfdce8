/*
 * Maps layout names to int values in public static fields that are not final. The values rise
 * strictly down the list, which keeps each one unique within the class.
 */
package app.res;

public final class LayoutRes {
    public static int alarm_compose_view = 2131558503;
    public static int alarm_date_picker_view = 2131558504;
    public static int alarm_snackbar = 2131558516;
    public static int alarm_time_picker_view = 2131558519;
    /**
     * card_footer_content, _header and _layout are consecutive, 2131558725 to 2131558727, as are
     * the three card_overlay fields at 2131558753 to 2131558755.
     */
    public static int card_footer_content = 2131558725;
    public static int card_footer_header = 2131558726;
    public static int card_footer_layout = 2131558727;
    public static int card_overlay = 2131558753;
    public static int card_overlay_button = 2131558754;
    public static int card_overlay_check_box = 2131558755;
    public static int heading_item = 2131559022;
    public static int horizontal_divider_line = 2131559028;
    public static int issue_banner = 2131559071;
    public static int simple_device_view = 2131559550;
    public static int snackbar_container_view = 2131559568;
    public static int spinner_item_with_drawable = 2131559583;
    public static int tab_mediator_layout = 2131559596;
    public static int title_item = 2131559662;
    public static int toolbar_action_new = 2131559666;
    public static int toolbar_action_pill_text = 2131559667;
    public static int toolbar_action_text = 2131559668;
    public static int toolbar_spinner_item_horizontal = 2131559669;
    public static int vertical_line_divider = 2131559697;

    public LayoutRes() {
    }
}
