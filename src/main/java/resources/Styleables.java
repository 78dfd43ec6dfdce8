package resources;

import com.lorvirio.alarmmobile.android.R;

/** Styleable arrays and indexes that the core views read through Styleables; each field is the generated R's. */
public final class Styleables {
    private Styleables() {}
    public static final int[] AlarmRowView = R.styleable.AlarmRowView;
    public static final int AlarmRowView_rowText = R.styleable.AlarmRowView_rowText;
    public static final int AlarmRowView_showArrow = R.styleable.AlarmRowView_showArrow;
    public static final int AlarmRowView_showTopDivider = R.styleable.AlarmRowView_showTopDivider;
    public static final int AlarmRowView_showBottomDivider = R.styleable.AlarmRowView_showBottomDivider;
    public static final int AlarmRowView_rowGlyph = R.styleable.AlarmRowView_rowGlyph;
    public static final int AlarmRowView_rowGlyphTint = R.styleable.AlarmRowView_rowGlyphTint;
}
