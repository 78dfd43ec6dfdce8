package strings;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through CommonStrings; each field is the generated R's. Written by tools/genres.py. */
public final class CommonStrings {
    private CommonStrings() {}
    public static final int empty_string = R.string.empty_string;
}
