package commonresources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through CommonDrawableResources; each field is the generated R's. Written by tools/genres.py. */
public final class CommonDrawableResources {
    private CommonDrawableResources() {}
    public static final int icn_alert = R.drawable.icn_alert;
    public static final int icn_close = R.drawable.icn_close;
}
