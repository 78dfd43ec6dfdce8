package eh0;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through CommonStringResources; each field is the generated R's. Written by tools/genres.py. */
public final class CommonStringResources {
    private CommonStringResources() {}
    public static final int okay = R.string.okay;
}
