package app.menu2

/**
 * The feature menu of a system group: builds its items for the menu listener and refreshes or
 * resets them.
 */
interface SystemGroupMenuView {
    fun buildMenuItems(
        isSystemGroup: Boolean,
        iconColorRes: Int,
        textColorRes: Int,
        listener: FeatureMenuListener
    ): List<FeatureMenuItem>

    fun setAccessibilityImportant(importantForAccessibility: Boolean)

    fun setAdapterDelegate(featureMenuAdapterDelegate: FeatureMenuAdapterDelegate)

    fun resetItems()

    fun refreshItems()
}
