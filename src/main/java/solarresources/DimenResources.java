package solarresources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through DimenResources; each field is the generated R's. Written by tools/genres.py. */
public final class DimenResources {
    private DimenResources() {}
    public static final int solar_chart_height = R.dimen.solar_chart_height;
    public static final int solar_medium_margin = R.dimen.solar_medium_margin;
    public static final int solar_sunset_view_width = R.dimen.solar_sunset_view_width;
}
