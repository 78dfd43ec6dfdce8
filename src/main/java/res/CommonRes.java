package res;

import com.lorvirio.alarmmobile.android.R;

/**
 * Resource ids that the user engagement wizard reads through CommonRes (the toolbar's back
 * indicator drawable and the token error text); each field is the generated R's. Written by hand
 * in the form of the genres.py holders, since its fields are of two types.
 */
public final class CommonRes {
    private CommonRes() {}
    public static final int back_button = R.drawable.back_button;
    public static final int generic_dialog_token_error = R.string.generic_dialog_token_error;
}
