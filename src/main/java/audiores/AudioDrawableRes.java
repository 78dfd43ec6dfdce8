package audiores;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through AudioDrawableRes; each field is the generated R's. Written by tools/genres.py. */
public final class AudioDrawableRes {
    private AudioDrawableRes() {}
    public static final int audio_default_thumb = R.drawable.audio_default_thumb;
}
