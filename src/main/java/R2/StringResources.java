package R2;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through StringResources; each field is the generated R's. Written by tools/genres.py. */
public final class StringResources {
    private StringResources() {}
    public static final int incoming_intercom_call_thumbnail = R.string.incoming_intercom_call_thumbnail;
}
