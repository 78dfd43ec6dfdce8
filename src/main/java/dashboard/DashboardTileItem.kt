package dashboard

/** Container class for a dashboard tile */
data class DashboardTileItem(
    var id: Int = 0,
    var tileType: DashboardTileType = DashboardTileType.DASHBOARD_TILE_TYPE_UNKNOWN,
    var selected: Boolean = false,
    var isUserEditable: Boolean = false
) {
    /** The name that the parser and the presenters read and write [selected] under. */
    @set:JvmName("setIsSelected")
    var isSelected: Boolean
        get() = selected
        set(value) { selected = value }
}
