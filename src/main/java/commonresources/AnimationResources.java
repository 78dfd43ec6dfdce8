package commonresources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through AnimationResources; each field is the generated R's. Written by tools/genres.py. */
public final class AnimationResources {
    private AnimationResources() {}
    public static final int slide_down = R.anim.slide_down;
}
