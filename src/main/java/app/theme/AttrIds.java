package app.theme;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through AttrIds; each field is the generated R's. Written by tools/genres.py. */
public final class AttrIds {
    private AttrIds() {}
    public static final int colorSurface = R.attr.colorSurface;
    public static final int elevationOverlayAccentColor = R.attr.elevationOverlayAccentColor;
    public static final int elevationOverlayColor = R.attr.elevationOverlayColor;
    public static final int elevationOverlayEnabled = R.attr.elevationOverlayEnabled;
}
