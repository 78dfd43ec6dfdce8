package audioresources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through AudioLayouts; each field is the generated R's. Written by tools/genres.py. */
public final class AudioLayouts {
    private AudioLayouts() {}
    public static final int audio_zone_checkbox_item = R.layout.audio_zone_checkbox_item;
}
