package wizardres;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through Dimens; each field is the generated R's. Written by tools/genres.py. */
public final class Dimens {
    private Dimens() {}
    public static final int user_engagement_toolbar_left_padding = R.dimen.user_engagement_toolbar_left_padding;
}
