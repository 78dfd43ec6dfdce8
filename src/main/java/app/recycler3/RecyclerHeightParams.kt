/*
 * Bundles the counts, cell size and fixed heights that RecyclerHeightCalculator divides up.
 */
package app.recycler3

data class RecyclerHeightParams(
    val groupsNo: Int,
    val camerasNo: Int,
    val cellSize: Int,
    val staticHeight: Int,
    val newGroupButtonHeight: Int,
    val spaceLeftBySearchBar: Int,
    val screenHeight: Int
)
