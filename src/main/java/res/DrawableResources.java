package res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through DrawableResources; each field is the generated R's. Written by tools/genres.py. */
public final class DrawableResources {
    private DrawableResources() {}
    public static final int car_engine_off = R.drawable.car_engine_off;
    public static final int car_engine_on = R.drawable.car_engine_on;
}
