package designres;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through DesignDimens; each field is the generated R's. Written by tools/genres.py. */
public final class DesignDimens {
    private DesignDimens() {}
    public static final int glyph_size_button = R.dimen.glyph_size_button;
    public static final int glyph_size_medium = R.dimen.glyph_size_medium;
    public static final int text_size_small = R.dimen.text_size_small;
}
