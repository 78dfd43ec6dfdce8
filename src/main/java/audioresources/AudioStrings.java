/*
 * Holds nine audio string resource ids as int constants, each equal to the R.string entry of the
 * same name, so callers can pass them anywhere a string resource id is expected.
 */
package audioresources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through AudioStrings; each field is the generated R's. Written by tools/genres.py. */
public final class AudioStrings {
    /**
     * Private so the class only holds constants and is never instantiated.
     */
    private AudioStrings() {}
    public static final int audio_mute = R.string.audio_mute;
    public static final int audio_no_source_selected = R.string.audio_no_source_selected;
    public static final int audio_play = R.string.audio_play;
    public static final int audio_select_source = R.string.audio_select_source;
    public static final int audio_select_zones_mute = R.string.audio_select_zones_mute;
    public static final int audio_select_zones_turn_off = R.string.audio_select_zones_turn_off;
    public static final int audio_select_zones_turn_on = R.string.audio_select_zones_turn_on;
    public static final int audio_turn_off = R.string.audio_turn_off;
    public static final int audio_zone_action_exists_warning = R.string.audio_zone_action_exists_warning;
}
