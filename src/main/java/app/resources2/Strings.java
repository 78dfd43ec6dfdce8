package app.resources2;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through Strings; each field is the generated R's. Written by tools/genres.py. */
public final class Strings {
    private Strings() {}
    public static final int restart = R.string.restart;
}
