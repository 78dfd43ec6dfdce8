package app.resources2;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through MipmapResources; each field is the generated R's. Written by tools/genres.py. */
public final class MipmapResources {
    private MipmapResources() {}
    public static final int application_icon_round = R.mipmap.application_icon_round;
}
