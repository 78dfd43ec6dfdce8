package app.design;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through DesignStyles; each field is the generated R's. Written by tools/genres.py. */
public final class DesignStyles {
    private DesignStyles() {}
    public static final int list_divider = R.style.list_divider;
}
