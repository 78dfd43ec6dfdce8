package app.menu2

interface SystemMenuGroupsView {
    fun refreshItems()
    fun buildMenuItems(isSystemGroup: Boolean, iconColorRes: Int, textColorRes: Int, listener: FeatureMenuListener): List<FeatureMenuItem>
    /**
     * Passing null is allowed by the signature.
     */
    fun setAdapterDelegate(featureMenuAdapterDelegate: FeatureMenuAdapterDelegate?)
    fun resetItems()
}
