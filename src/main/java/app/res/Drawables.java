package app.res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through Drawables; each field is the generated R's. Written by tools/genres.py. */
public final class Drawables {
    private Drawables() {}
    public static final int icn_circle_x = R.drawable.icn_circle_x;
    public static final int icn_close = R.drawable.icn_close;
    public static final int icn_sound = R.drawable.icn_sound;
    public static final int icn_sound_mute = R.drawable.icn_sound_mute;
    public static final int icn_sound_off = R.drawable.icn_sound_off;
    public static final int icn_warning = R.drawable.icn_warning;
    public static final int icn_wifi = R.drawable.icn_wifi;
    public static final int icn_wifi_good = R.drawable.icn_wifi_good;
    public static final int icn_wifi_poor = R.drawable.icn_wifi_poor;
    public static final int icn_wifi_weak = R.drawable.icn_wifi_weak;
}
