/*
 * Collects drawable resource ids, each copied from the R.drawable entry of the same name; a
 * missing drawable makes this class fail to compile.
 */
package resources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through DrawableResources; each field is the generated R's. Written by tools/genres.py. */
public final class DrawableResources {
    private DrawableResources() {}
    /**
     * There are nine circle_drawable ids: a cool one and a heat one for each of away, custom, home
     * and sleep, plus one disabled drawable. This holder lists them and does not choose among
     * them.
     */
    public static final int circle_drawable_away_cool = R.drawable.circle_drawable_away_cool;
    public static final int circle_drawable_away_heat = R.drawable.circle_drawable_away_heat;
    public static final int circle_drawable_custom_cool = R.drawable.circle_drawable_custom_cool;
    public static final int circle_drawable_custom_heat = R.drawable.circle_drawable_custom_heat;
    public static final int circle_drawable_disabled = R.drawable.circle_drawable_disabled;
    public static final int circle_drawable_home_cool = R.drawable.circle_drawable_home_cool;
    public static final int circle_drawable_home_heat = R.drawable.circle_drawable_home_heat;
    public static final int circle_drawable_sleep_cool = R.drawable.circle_drawable_sleep_cool;
    public static final int circle_drawable_sleep_heat = R.drawable.circle_drawable_sleep_heat;
    /**
     * The remaining three ids are single icons that are not part of the circle set.
     */
    public static final int icn_back_to_app = R.drawable.icn_back_to_app;
    public static final int icn_garage_closed = R.drawable.icn_garage_closed;
    public static final int video_camera_led_status = R.drawable.video_camera_led_status;
}
