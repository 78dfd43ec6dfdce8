package app.res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through Colors; each field is the generated R's. Written by tools/genres.py. */
public final class Colors {
    private Colors() {}
    public static final int adc_accent_green = R.color.adc_accent_green;
    public static final int adc_accent_red = R.color.adc_accent_red;
    public static final int gray_60 = R.color.gray_60;
}
