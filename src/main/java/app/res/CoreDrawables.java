package app.res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through CoreDrawables; each field is the generated R's. Written by tools/genres.py. */
public final class CoreDrawables {
    private CoreDrawables() {}
    public static final int icn_warning = R.drawable.icn_warning;
}
