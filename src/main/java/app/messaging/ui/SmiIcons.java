package app.messaging.ui;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through SmiIcons; each field is the generated R's. Written by tools/genres.py. */
public final class SmiIcons {
    private SmiIcons() {}
    public static final int smi_icon_camera = R.drawable.smi_icon_camera;
    public static final int smi_icon_insert = R.drawable.smi_icon_insert;
    public static final int smi_icon_picture = R.drawable.smi_icon_picture;
}
