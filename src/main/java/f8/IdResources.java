package f8;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through IdResources; each field is the generated R's. Written by tools/genres.py. */
public final class IdResources {
    private IdResources() {}
    public static final int activity_history_recent_activity = R.id.activity_history_recent_activity;
    public static final int activity_history_specified_date_range = R.id.activity_history_specified_date_range;
    public static final int seek_bar = R.id.seek_bar;
    public static final int seek_bar_label = R.id.seek_bar_label;
    public static final int seek_bar_layout = R.id.seek_bar_layout;
}
