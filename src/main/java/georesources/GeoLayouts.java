package georesources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through GeoLayouts; each field is the generated R's. Written by tools/genres.py. */
public final class GeoLayouts {
    private GeoLayouts() {}
    public static final int location_issues_fragment = R.layout.location_issues_fragment;
}
