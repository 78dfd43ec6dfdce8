package resources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through IdResources; each field is the generated R's. Written by tools/genres.py. */
public final class IdResources {
    private IdResources() {}
    public static final int activate_tv_step_1_text = R.id.activate_tv_step_1_text;
    public static final int activate_tv_verification_code = R.id.activate_tv_verification_code;
    public static final int login_covering = R.id.login_covering;
    public static final int panic_tab_header = R.id.panic_tab_header;
    public static final int qr_code_progress_bar = R.id.qr_code_progress_bar;
    public static final int tv_login_qr_code = R.id.tv_login_qr_code;
}
