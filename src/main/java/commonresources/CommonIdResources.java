package commonresources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through CommonIdResources; each field is the generated R's. Written by tools/genres.py. */
public final class CommonIdResources {
    private CommonIdResources() {}
    public static final int settings_menu_item = R.id.settings_menu_item;
}
