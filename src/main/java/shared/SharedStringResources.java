package shared;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through SharedStringResources; each field is the generated R's. Written by tools/genres.py. */
public final class SharedStringResources {
    private SharedStringResources() {}
    public static final int view_more_text = R.string.view_more_text;
}
