package res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through DimenRes; each field is the generated R's. Written by tools/genres.py. */
public final class DimenRes {
    private DimenRes() {}
    public static final int text_size_extra_extra_large = R.dimen.text_size_extra_extra_large;
    public static final int text_size_xxxx_large = R.dimen.text_size_xxxx_large;
}
