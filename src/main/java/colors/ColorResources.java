package colors;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through ColorResources; each field is the generated R's. Written by tools/genres.py. */
public final class ColorResources {
    private ColorResources() {}
    public static final int gray_80 = R.color.gray_80;
}
