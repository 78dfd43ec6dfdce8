package app.res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through Dimens; each field is the generated R's. Written by tools/genres.py. */
public final class Dimens {
    private Dimens() {}
    public static final int glyph_size_button_medium = R.dimen.glyph_size_button_medium;
    public static final int glyph_size_extra_extra_small = R.dimen.glyph_size_extra_extra_small;
}
