/*
 * Switches a SeekBar between two looks. When the flag is true it gets the progress_shade drawable
 * and shade_open tint; otherwise it gets progress_off and button_gray.
 */
package shades;

import android.content.Context;
import android.widget.SeekBar;

import app.solraria.BitmapLoader;
import app.res.ColorRes;
import app.resources2.ColorResources;
import app.resources2.DrawableResources;

public class SeekBarStyler {

    public static void applyProgressStyle(Context thisContext, SeekBar photoControl, boolean thumbsUp) {
        BitmapLoader.setProgressDrawable(thisContext, photoControl, (thumbsUp) ? DrawableResources.progress_shade : DrawableResources.progress_off);
        BitmapLoader.setTintColor(thisContext, photoControl, (thumbsUp) ? ColorResources.shade_open: ColorRes.button_gray);
    }

}
