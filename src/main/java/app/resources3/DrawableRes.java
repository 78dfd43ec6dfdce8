/*
 * Android drawable resource ids for the back arrow and overlay background.
 */
package app.resources3;

public final class DrawableRes {
    public static int ic_arrow_back = 2131231427;
    public static int overlay_image_background = 2131232324;
}
