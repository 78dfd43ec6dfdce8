package commonresources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through CommonStrings; each field is the generated R's. Written by tools/genres.py. */
public final class CommonStrings {
    private CommonStrings() {}
    public static final int alert_dialog_request_failed = R.string.alert_dialog_request_failed;
    public static final int empty_string = R.string.empty_string;
    public static final int generic_dialog_cancel = R.string.generic_dialog_cancel;
    public static final int generic_dialog_dismiss = R.string.generic_dialog_dismiss;
    public static final int okay = R.string.okay;
}
