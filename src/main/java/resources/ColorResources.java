package resources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through ColorResources; each field is the generated R's. Written by tools/genres.py. */
public final class ColorResources {
    private ColorResources() {}
    public static final int action_sheet_button_timeline_primary_background = R.color.action_sheet_button_timeline_primary_background;
    public static final int action_sheet_button_timeline_primary_text = R.color.action_sheet_button_timeline_primary_text;
    public static final int action_sheet_button_timeline_secondary_background = R.color.action_sheet_button_timeline_secondary_background;
    public static final int action_sheet_button_timeline_secondary_text = R.color.action_sheet_button_timeline_secondary_text;
    public static final int branding_primary = R.color.branding_primary;
}
