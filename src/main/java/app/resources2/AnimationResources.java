/*
 * Maps each animation name to its generated R.anim id. The ints are ids, not animations: they are
 * loaded through the Android animation APIs, such as AnimationUtils.loadAnimation or a fragment
 * transaction's setCustomAnimations.
 */
package app.resources2;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through AnimationResources; each field is the generated R's. Written by tools/genres.py. */
public final class AnimationResources {
    private AnimationResources() {}
    public static final int empty = R.anim.empty;
    /**
     * Enter and exit ids are separate values; when passed to setCustomAnimations, the order is
     * enter, exit, popEnter, popExit, and swapping two of them reverses that motion.
     */
    public static final int enter_from_left = R.anim.enter_from_left;
    public static final int enter_from_right = R.anim.enter_from_right;
    public static final int exit_to_left = R.anim.exit_to_left;
    public static final int move_down_fade_in = R.anim.move_down_fade_in;
    public static final int move_up_fade_out = R.anim.move_up_fade_out;
    public static final int rotate_thumb_clockwise = R.anim.rotate_thumb_clockwise;
    public static final int rotate_thumb_counter_clockwise = R.anim.rotate_thumb_counter_clockwise;
    public static final int scale_out = R.anim.scale_out;
    public static final int slide_down_and_fade_out = R.anim.slide_down_and_fade_out;
    public static final int slide_up_and_fade_in = R.anim.slide_up_and_fade_in;
    public static final int tv_fade_in = R.anim.tv_fade_in;
    public static final int tv_fade_out = R.anim.tv_fade_out;
    public static final int tv_slide_in = R.anim.tv_slide_in;
    public static final int tv_slide_out = R.anim.tv_slide_out;
}
