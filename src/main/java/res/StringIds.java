package res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through StringIds; each field is the generated R's. Written by tools/genres.py. */
public final class StringIds {
    private StringIds() {}
    public static final int no_app_can_open_intent = R.string.no_app_can_open_intent;
}
