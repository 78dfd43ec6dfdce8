package commonresources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through CommonColors; each field is the generated R's. Written by tools/genres.py. */
public final class CommonColors {
    private CommonColors() {}
    public static final int button_gray = R.color.button_gray;
    public static final int gray = R.color.gray;
    public static final int gray_20 = R.color.gray_20;
    public static final int gray_80 = R.color.gray_80;
}
