package themes;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through ThemeAttrs; each field is the generated R's. Written by tools/genres.py. */
public final class ThemeAttrs {
    private ThemeAttrs() {}
    public static final int checkboxStyle = R.attr.checkboxStyle;
}
