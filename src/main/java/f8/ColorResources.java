package f8;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through ColorResources; each field is the generated R's. Written by tools/genres.py. */
public final class ColorResources {
    private ColorResources() {}
    public static final int action_icon_green = R.color.action_icon_green;
    public static final int adc_accent_blue = R.color.adc_accent_blue;
    public static final int blue = R.color.blue;
    public static final int button_red = R.color.button_red;
}
