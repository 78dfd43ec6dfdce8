package dashboard

/** Container class for a dashboard tile */
data class DashboardTileItem(
    var id: Int = 0,
    var tileType: DashboardTileType = DashboardTileType.DASHBOARD_TILE_TYPE_UNKNOWN,
    var selected: Boolean = false,
    var isUserEditable: Boolean = false
)
