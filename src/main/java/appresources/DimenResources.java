package appresources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through DimenResources; each field is the generated R's. Written by tools/genres.py. */
public final class DimenResources {
    private DimenResources() {}
    public static final int ambient_feeling_card_icon_padding = R.dimen.ambient_feeling_card_icon_padding;
    public static final int ambient_tile_margin = R.dimen.ambient_tile_margin;
}
