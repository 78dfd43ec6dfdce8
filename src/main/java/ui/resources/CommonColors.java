package ui.resources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through CommonColors; each field is the generated R's. Written by tools/genres.py. */
public final class CommonColors {
    private CommonColors() {}
    public static final int button_gray = R.color.button_gray;
}
