/*
 * Marks a menu item view whose top and bottom corner radii can be set separately.
 */
package app.menu2

interface RoundedCornerView : MenuItemView {

    fun setCornerRadii(radiusTop: Float, radiusBottom: Float)
}
