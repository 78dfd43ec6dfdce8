/*
 * Android view and menu item ids for the blender screens, including the toolbar, overlay image
 * list, hint text, progress bar and share and download items; the fields are non-final static
 * ints, so any code can reassign them.
 */
package app.resources3;

public final class IdRes {
    public static int action_image = 2131361883;
    public static int blending_image_layout = 2131362482;
    public static int blending_image_view = 2131362483;
    public static int draggable_touch_area = 2131363498;
    public static int frame_layout = 2131363885;
    public static int hint_text_view = 2131364045;
    public static int image_image_view = 2131364157;
    public static int image_progress_bar = 2131364161;
    public static int menu_download = 2131364723;
    public static int menu_share = 2131364736;
    public static int overlay_images = 2131365171;
    public static int parent_layout = 2131365217;
    public static int toolbar = 2131366647;
}
