package app.ui.theme;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through AppAttrs; each field is the generated R's. Written by tools/genres.py. */
public final class AppAttrs {
    private AppAttrs() {}
    public static final int colorAccent = R.attr.colorAccent;
}
