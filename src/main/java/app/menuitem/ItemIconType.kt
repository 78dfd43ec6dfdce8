package app.menuitem

/**
 * The icon of a system, group or unit in the system menu.
 */
enum class ItemIconType {
    COMMERCIAL_GROUP_ICON,
    COMMERCIAL_UNIT_ICON,
    RESIDENTIAL_GROUP_ICON,
    RESIDENTIAL_UNIT_ICON
}
