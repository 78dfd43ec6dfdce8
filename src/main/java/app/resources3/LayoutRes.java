/*
 * Android layout resource ids for the blender activity, fragment, menu action view and overlay
 * item.
 */
package app.resources3;

public final class LayoutRes {
    public static int activity_image_blender = 2131558465;
    public static int fragment_images_blender = 2131559001;
    public static int menu_action_view_layout = 2131559180;
    public static int overlay_image_item = 2131559345;
}
