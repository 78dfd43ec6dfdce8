/*
 * Holds six view ids, all named with the power_outage_map prefix, as public static int fields;
 * lacking final, they can be reassigned at run time.
 */
package galrenex.res;

public final class GalreNexId {

    public static int power_outage_map_about_button = 2131365397;

    public static int power_outage_map_map = 2131365398;

    public static int power_outage_map_radius_spinner = 2131365399;

    public static int power_outage_map_text = 2131365400;

    public static int power_outage_map_text_border = 2131365401;

    public static int power_outage_map_white_pane = 2131365402;
}
