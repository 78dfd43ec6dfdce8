/*
 * Contract for a view that builds feature menu items, takes an adapter delegate and refreshes
 * items.
 */
package app.menu2

interface SystemMenuGroupsView {
    fun refreshItems()
    fun buildMenuItems(isSystemGroup: Boolean, iconColorRes: Int, textColorRes: Int, listener: FeatureMenuListener): List<FeatureMenuItem>
    fun setAdapterDelegate(featureMenuAdapterDelegate: FeatureMenuAdapterDelegate)
    fun resetItems()
}
