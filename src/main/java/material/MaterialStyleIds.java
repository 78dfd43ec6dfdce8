package material;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through MaterialStyleIds; each field is the generated R's. Written by tools/genres.py. */
public final class MaterialStyleIds {
    private MaterialStyleIds() {}
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = R.style.Widget_MaterialComponents_Light_ActionBar_Solid;
}
