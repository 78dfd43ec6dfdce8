package sharedres;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through SharedStringResources; each field is the generated R's. Written by tools/genres.py. */
public final class SharedStringResources {
    private SharedStringResources() {}
    public static final int force_bypass_description = R.string.force_bypass_description;
    public static final int okay = R.string.okay;
}
