package resources;

import com.lorvirio.alarmmobile.android.R;

/** Colour ids that the core views read through Colors; each field is the generated R's. */
public final class Colors {
    private Colors() {}
    public static final int black_40 = R.color.black_40;
}
