/*
 * Static int ids stored in mutable fields. Several names, such as card_extra_text, also appear in
 * CardViewIds with different values, so each use must be qualified by its class.
 */
package app.ui.resource_ids;

public final class CardStyleIds {
    public static int card_extra_text = 2131558722;
    public static int card_header_icon = 2131558732;
    public static int card_header_inner_extra_text = 2131558733;
    public static int card_header_inner_image = 2131558734;
    public static int card_page_container = 2131558756;
    public static int dashboard_card_content = 2131558863;
    public static int dashboard_card_header = 2131558864;
    public static int dashboard_card_stub = 2131558865;
}
