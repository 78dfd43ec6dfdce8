package glyphs;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through GlyphResources; each field is the generated R's. Written by tools/genres.py. */
public final class GlyphResources {
    private GlyphResources() {}
    public static final int save = R.drawable.save;
}
