package theme;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through ThemeColors; each field is the generated R's. Written by tools/genres.py. */
public final class ThemeColors {
    private ThemeColors() {}
    public static final int adc_accent_red = R.color.adc_accent_red;
}
