/*
 * Collects string resource ids whose names start with accessibility_discover, car_, login_helper,
 * nav_discover and no_discover in one holder. Each field is the R.string id of the same name, so
 * renaming or removing that string resource stops this class from compiling.
 */
package res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through StringResources; each field is the generated R's. Written by tools/genres.py. */
public final class StringResources {
    private StringResources() {}
    /**
     * Each value is only a resource id, not the text; the text is looked up from it at run time
     * through the Android resource system.
     */
    public static final int accessibility_discover_cart_open = R.string.accessibility_discover_cart_open;
    public static final int car_accessibility_recorded_on = R.string.car_accessibility_recorded_on;
    public static final int car_accessibility_recorded_today = R.string.car_accessibility_recorded_today;
    public static final int car_detail_engine_off = R.string.car_detail_engine_off;
    public static final int car_detail_engine_on = R.string.car_detail_engine_on;
    public static final int login_helper_email_invalid_warning = R.string.login_helper_email_invalid_warning;
    public static final int login_helper_snack_bar_error = R.string.login_helper_snack_bar_error;
    public static final int login_helper_username_or_email_empty_warning = R.string.login_helper_username_or_email_empty_warning;
    public static final int nav_discover = R.string.nav_discover;
    public static final int no_discover_articles = R.string.no_discover_articles;
}
