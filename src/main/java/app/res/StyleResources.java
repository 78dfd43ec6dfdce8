package app.res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through StyleResources; each field is the generated R's. Written by tools/genres.py. */
public final class StyleResources {
    private StyleResources() {}
    public static final int NoShapeBottomSheetDialogAboveKeyboard = R.style.NoShapeBottomSheetDialogAboveKeyboard;
}
