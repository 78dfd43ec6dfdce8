/*
 * Integer ids for card views, one static int field per name. They are plain mutable fields rather
 * than compile-time constants, so callers read the current value at run time.
 */
package app.ui.resource_ids;

public final class CardViewIds {
    public static int card_arrow = 2131362743;
    public static int card_container = 2131362757;
    /**
     * Has the same name as card_extra_text in BaseColorIds and CardStyleIds but a different value;
     * qualify it by class.
     */
    public static int card_extra_text = 2131362779;
    public static int card_fragment_container = 2131362786;
    public static int card_fragment_parent_container = 2131362787;
    public static int card_frame_layout = 2131362788;
    public static int card_header_icon = 2131362794;
    public static int card_header_inner_extra_text = 2131362795;
    public static int card_header_inner_image = 2131362796;
    public static int card_main_layer = 2131362827;
    public static int card_progress_bar = 2131362836;
    public static int card_retry_button = 2131362837;
    public static int card_retry_container = 2131362838;
    public static int card_retry_text = 2131362839;
    public static int card_text = 2131362847;
    /**
     * Uses the bare name container, unlike the card_ prefixed ids around it.
     */
    public static int container = 2131363136;
    /**
     * The four stub_import_ fields form a group of their own, separate from the card_ ids.
     */
    public static int stub_import_extra_text = 2131366210;
    public static int stub_import_header_icon = 2131366211;
    public static int stub_import_header_image = 2131366212;
    public static int stub_import_header_text = 2131366213;
}
