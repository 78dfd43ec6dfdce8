package design;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through ColorIds; each field is the generated R's. Written by tools/genres.py. */
public final class ColorIds {
    private ColorIds() {}
    public static final int list_divider = R.color.list_divider;
}
