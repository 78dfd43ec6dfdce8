package designsystem;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through DrawableIds; each field is the generated R's. Written by tools/genres.py. */
public final class DrawableIds {
    private DrawableIds() {}
    public static final int icn_info_outline = R.drawable.icn_info_outline;
}
