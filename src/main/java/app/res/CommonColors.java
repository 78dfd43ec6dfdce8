package app.res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through CommonColors; each field is the generated R's. Written by tools/genres.py. */
public final class CommonColors {
    private CommonColors() {}
    public static final int adc_accent_uiblue = R.color.adc_accent_uiblue;
}
