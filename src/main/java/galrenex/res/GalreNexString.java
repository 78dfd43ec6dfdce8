/*
 * Holds thirteen string ids for power outage map texts as public static int fields. They lack
 * final, so they are not compile-time constants, and readers see any reassignment. Distance words
 * come as separate kilometer, kilometers, mile and miles fields.
 */
package galrenex.res;

public final class GalreNexString
{
    public static int power_outage_map_about = 2131955618;

    public static int power_outage_map_about_dialog_text = 2131955619;

    public static int power_outage_map_about_dialog_text_generic = 2131955620;

    public static int power_outage_map_about_dialog_title = 2131955621;

    public static int power_outage_map_info_text = 2131955622;

    public static int power_outage_map_info_text_fewer = 2131955623;

    public static int power_outage_map_info_text_more = 2131955624;

    public static int power_outage_map_kilometer = 2131955625;

    public static int power_outage_map_kilometers = 2131955626;

    public static int power_outage_map_mile = 2131955627;

    public static int power_outage_map_miles = 2131955628;

    public static int power_outage_map_no_data_toast = 2131955629;

    public static int power_outage_map_tab_text = 2131955630;
}
