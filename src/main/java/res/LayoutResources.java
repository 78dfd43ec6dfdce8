package res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through LayoutResources; each field is the generated R's. Written by tools/genres.py. */
public final class LayoutResources {
    private LayoutResources() {}
    public static final int discover_fragment = R.layout.discover_fragment;
    public static final int login_helper_email_sent_fragment = R.layout.login_helper_email_sent_fragment;
    public static final int login_helper_fragment = R.layout.login_helper_fragment;
}
