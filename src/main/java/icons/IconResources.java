package icons;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through IconResources; each field is the generated R's. Written by tools/genres.py. */
public final class IconResources {
    private IconResources() {}
    public static final int add = R.drawable.add;
    public static final int adt_icn_remove = R.drawable.adt_icn_remove;
    public static final int icn_mic = R.drawable.icn_mic;
    public static final int remote_temperature_sensor_icon = R.drawable.remote_temperature_sensor_icon;
    public static final int settings = R.drawable.settings;
    public static final int thermostat_icon = R.drawable.thermostat_icon;
}
