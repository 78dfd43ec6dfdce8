package app.res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through PaletteColors; each field is the generated R's. Written by tools/genres.py. */
public final class PaletteColors {
    private PaletteColors() {}
    public static final int gray_80 = R.color.gray_80;
}
