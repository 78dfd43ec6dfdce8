package palette;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through CommonColors; each field is the generated R's. Written by tools/genres.py. */
public final class CommonColors {
    private CommonColors() {}
    public static final int gray_100 = R.color.gray_100;
    public static final int gray_20 = R.color.gray_20;
    public static final int text_secondary = R.color.text_secondary;
}
