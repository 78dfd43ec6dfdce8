package icons;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through IconDrawables; each field is the generated R's. Written by tools/genres.py. */
public final class IconDrawables {
    private IconDrawables() {}
    public static final int icn_dropdown_arrow_down = R.drawable.icn_dropdown_arrow_down;
    public static final int icn_dropdown_arrow_up = R.drawable.icn_dropdown_arrow_up;
}
