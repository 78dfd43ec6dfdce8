package sharedresources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through SharedColorResources; each field is the generated R's. Written by tools/genres.py. */
public final class SharedColorResources {
    private SharedColorResources() {}
    public static final int standard_card_background_color = R.color.standard_card_background_color;
}
