/*
 * Collects view ids from R.id for the location issue rows and for generic row parts. Each id is
 * what a lookup such as findViewById takes to reach the matching view in an inflated layout.
 */
package resources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through Ids; each field is the generated R's. Written by tools/genres.py. */
public final class Ids {
    private Ids() {}
    public static final int location_issue_battery = R.id.location_issue_battery;
    public static final int location_issue_battery_app_specific = R.id.location_issue_battery_app_specific;
    public static final int location_issue_location_services = R.id.location_issue_location_services;
    public static final int location_issue_wifi_off = R.id.location_issue_wifi_off;
    public static final int location_issues_description = R.id.location_issues_description;
    public static final int location_issues_row_divider_top = R.id.location_issues_row_divider_top;
    /**
     * R.id values are shared across all layouts, so row_text and the other row_ ids may appear in
     * several inflated rows. A lookup finds the match under the view it starts from.
     */
    public static final int row_arrow = R.id.row_arrow;
    public static final int row_divider_bottom = R.id.row_divider_bottom;
    public static final int row_divider_top = R.id.row_divider_top;
    public static final int row_glyph = R.id.row_glyph;
    public static final int row_text = R.id.row_text;
}
