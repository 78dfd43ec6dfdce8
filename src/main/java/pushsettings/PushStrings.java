package pushsettings;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through PushStrings; each field is the generated R's. Written by tools/genres.py. */
public final class PushStrings {
    private PushStrings() {}
    public static final int push_settings_alarm_sounds = R.string.push_settings_alarm_sounds;
    public static final int push_settings_non_alarm_sounds = R.string.push_settings_non_alarm_sounds;
    public static final int push_settings_silent_alarm_sounds = R.string.push_settings_silent_alarm_sounds;
}
