package design;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through DrawableIds; each field is the generated R's. Written by tools/genres.py. */
public final class DrawableIds {
    private DrawableIds() {}
    public static final int icn_check = R.drawable.icn_check;
    public static final int icn_trash = R.drawable.icn_trash;
}
