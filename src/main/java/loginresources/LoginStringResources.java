package loginresources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through LoginStringResources; each field is the generated R's. Written by tools/genres.py. */
public final class LoginStringResources {
    private LoginStringResources() {}
    public static final int exit = R.string.exit;
    public static final int launch_retry_seamless_login_button_positive = R.string.launch_retry_seamless_login_button_positive;
}
