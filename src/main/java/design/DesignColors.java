package design;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through DesignColors; each field is the generated R's. Written by tools/genres.py. */
public final class DesignColors {
    private DesignColors() {}
    public static final int adc_accent_red = R.color.adc_accent_red;
    public static final int gray_40 = R.color.gray_40;
    public static final int light_gray = R.color.light_gray;
}
