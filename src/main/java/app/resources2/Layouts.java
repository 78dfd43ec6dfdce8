package app.resources2;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through Layouts; each field is the generated R's. Written by tools/genres.py. */
public final class Layouts {
    private Layouts() {}
    public static final int camera_arming_bottom_sheet_item_layout = R.layout.camera_arming_bottom_sheet_item_layout;
    public static final int cancel_verify_video_event_item = R.layout.cancel_verify_video_event_item;
    public static final int day_layout = R.layout.day_layout;
    public static final int donation_clips_welcome_dialog = R.layout.donation_clips_welcome_dialog;
    public static final int irrigation_controller_list_item = R.layout.irrigation_controller_list_item;
    public static final int live_video_overlay_mvtu = R.layout.live_video_overlay_mvtu;
}
