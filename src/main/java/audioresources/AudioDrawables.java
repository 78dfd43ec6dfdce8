package audioresources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through AudioDrawables; each field is the generated R's. Written by tools/genres.py. */
public final class AudioDrawables {
    private AudioDrawables() {}
    public static final int audio_default_thumb = R.drawable.audio_default_thumb;
}
