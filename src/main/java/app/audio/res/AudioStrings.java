package app.audio.res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through AudioStrings; each field is the generated R's. Written by tools/genres.py. */
public final class AudioStrings {
    private AudioStrings() {}
    public static final int menu_audio = R.string.menu_audio;
}
