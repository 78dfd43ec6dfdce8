package res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through IdResources; each field is the generated R's. Written by tools/genres.py. */
public final class IdResources {
    private IdResources() {}
    public static final int actionCart = R.id.actionCart;
}
