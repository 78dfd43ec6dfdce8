package resources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through DimenResources; each field is the generated R's. Written by tools/genres.py. */
public final class DimenResources {
    private DimenResources() {}
    public static final int solar_medium_margin = R.dimen.solar_medium_margin;
    public static final int solar_small_margin = R.dimen.solar_small_margin;
    public static final int welbenor_padding_small = R.dimen.welbenor_padding_small;
}
