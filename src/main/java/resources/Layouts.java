package resources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through Layouts; each field is the generated R's. Written by tools/genres.py. */
public final class Layouts {
    private Layouts() {}
    public static final int alarm_text_row = R.layout.alarm_text_row;
}
