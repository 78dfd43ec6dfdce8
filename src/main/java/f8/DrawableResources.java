package f8;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through DrawableResources; each field is the generated R's. Written by tools/genres.py. */
public final class DrawableResources {
    private DrawableResources() {}
    public static final int icn_refresh = R.drawable.icn_refresh;
    public static final int icn_user_add = R.drawable.icn_user_add;
}
