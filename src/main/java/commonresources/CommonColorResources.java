package commonresources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through CommonColorResources; each field is the generated R's. Written by tools/genres.py. */
public final class CommonColorResources {
    private CommonColorResources() {}
    public static final int action_sheet_button_primary_text = R.color.action_sheet_button_primary_text;
    public static final int adc_accent_red = R.color.adc_accent_red;
    public static final int light_gray = R.color.light_gray;
}
