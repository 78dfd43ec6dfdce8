/*
 * Android menu resource id for the blender options menu.
 */
package app.resources3;

public final class MenuRes {
    public static int menu_blender = 2131689473;
}
