package app.pelrerel.res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through PelreRelDrawableIds; each field is the generated R's. Written by tools/genres.py. */
public final class PelreRelDrawableIds {
    private PelreRelDrawableIds() {}
    public static final int icn_date_day = R.drawable.icn_date_day;
}
