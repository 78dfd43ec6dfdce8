package maputil;

import android.content.Context;

/**
 * The padding, in pixels, that a map keeps around the bounds it moves its camera to. No file gives
 * its size, so it is not computed.
 */
public class MapPadding {
    public static int getPadding(Context context) {
        throw new UnsupportedOperationException("the map bounds padding is given by no file");
    }
}
