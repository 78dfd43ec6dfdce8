package common;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through CommonStrings; each field is the generated R's. Written by tools/genres.py. */
public final class CommonStrings {
    private CommonStrings() {}
    public static final int alert_dialog_request_failed = R.string.alert_dialog_request_failed;
    public static final int done = R.string.done;
    public static final int empty_string = R.string.empty_string;
}
