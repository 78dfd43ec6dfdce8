package app.resources2;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through MapStyleResources; each field is the generated R's. Written by tools/genres.py. */
public final class MapStyleResources {
    private MapStyleResources() {}
    public static final int confetti = R.raw.confetti;
    public static final int no_pois_google_map = R.raw.no_pois_google_map;
    public static final int no_pois_night_theme_google_map = R.raw.no_pois_night_theme_google_map;
}
