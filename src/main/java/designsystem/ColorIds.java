package designsystem;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through ColorIds; each field is the generated R's. Written by tools/genres.py. */
public final class ColorIds {
    private ColorIds() {}
    public static final int background_base = R.color.background_base;
}
