/*
 * Public static int fields holding fixed numeric ids under named keys. The fields are not final,
 * so an assignment anywhere changes them.
 */
package app.ui.resource_ids;

public final class BaseColorIds {
    public static int base_card_extra_text = 2131099814;
    public static int base_dashboard_card_header_text_color = 2131099815;
    public static int card_extra_text = 2131099914;
    public static int dashboard_card_header_text_color = 2131099969;
}
