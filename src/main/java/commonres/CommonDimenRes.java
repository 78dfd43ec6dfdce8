package commonres;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through CommonDimenRes; each field is the generated R's. Written by tools/genres.py. */
public final class CommonDimenRes {
    private CommonDimenRes() {}
    public static final int margin_small = R.dimen.margin_small;
    public static final int text_size_extra_large = R.dimen.text_size_extra_large;
}
