package design;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through DesignDrawables; each field is the generated R's. Written by tools/genres.py. */
public final class DesignDrawables {
    private DesignDrawables() {}
    public static final int icn_warning = R.drawable.icn_warning;
}
