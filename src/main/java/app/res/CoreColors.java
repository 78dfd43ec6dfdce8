package app.res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through CoreColors; each field is the generated R's. Written by tools/genres.py. */
public final class CoreColors {
    private CoreColors() {}
    public static final int adc_accent_uiblue = R.color.adc_accent_uiblue;
    public static final int gray_0 = R.color.gray_0;
}
