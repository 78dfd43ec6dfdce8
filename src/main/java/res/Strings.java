/*
 * Collects string resource ids whose names start with camera_installation, recording_schedules and
 * video_settings. Each field holds the R.string id of the same name and fails to compile if that
 * resource is removed.
 */
package res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through Strings; each field is the generated R's. Written by tools/genres.py. */
public final class Strings {
    private Strings() {}
    /**
     * Changing a string's text in the resources needs no change here; only renaming or removing
     * the resource does.
     */
    public static final int camera_installation_unable_verify_connection = R.string.camera_installation_unable_verify_connection;
    public static final int camera_installations_add_devices_title = R.string.camera_installations_add_devices_title;
    public static final int camera_installations_disconnect_before_proceeding_snackbar = R.string.camera_installations_disconnect_before_proceeding_snackbar;
    public static final int camera_installations_network_setup = R.string.camera_installations_network_setup;
    public static final int camera_installations_next = R.string.camera_installations_next;
    public static final int camera_installations_plus_more = R.string.camera_installations_plus_more;
    public static final int recording_schedules_configure = R.string.recording_schedules_configure;
    public static final int video_settings_recording_rules = R.string.video_settings_recording_rules;
}
