package georesources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through GeoStrings; each field is the generated R's. Written by tools/genres.py. */
public final class GeoStrings {
    private GeoStrings() {}
    public static final int location_issue_location_accuracy = R.string.location_issue_location_accuracy;
    public static final int location_issue_location_services_off = R.string.location_issue_location_services_off;
}
