package commonresources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through CommonStringResources; each field is the generated R's. Written by tools/genres.py. */
public final class CommonStringResources {
    private CommonStringResources() {}
    public static final int alert_dialog_request_failed = R.string.alert_dialog_request_failed;
    public static final int force_bypass_description = R.string.force_bypass_description;
    public static final int generic_dialog_cancel = R.string.generic_dialog_cancel;
    public static final int generic_dialog_dismiss = R.string.generic_dialog_dismiss;
}
