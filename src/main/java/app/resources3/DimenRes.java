/*
 * Android dimension resource ids for overlay image and list sizes; fields are non-final.
 */
package app.resources3;

public final class DimenRes {
    public static int overlay_image_corner = 2131166580;
    public static int overlay_image_height = 2131166581;
    public static int overlay_image_width = 2131166582;
    public static int overlay_list_height = 2131166583;
}
