package designresources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through DesignDimens; each field is the generated R's. Written by tools/genres.py. */
public final class DesignDimens {
    private DesignDimens() {}
    public static final int text_size_xxx_large = R.dimen.text_size_xxx_large;
}
