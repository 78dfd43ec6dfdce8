package maputil;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;

/**
 * The padding, in pixels, that a map keeps around the bounds it moves its camera to: the dimension
 * resource under its name.
 */
public class MapPadding {
    public static int getPadding(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.map_padding);
    }
}
