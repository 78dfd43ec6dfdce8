/*
 * Splits the screen height left over after fixed elements between a group list and a camera list,
 * where each list needs its item count times the cell size. Each list is first offered half of the
 * free space, and a list that fits hands its unused half to the other. Results leave through two
 * callbacks: saveExtraSpaceHeight runs first, then adjustRecyclerViewsHeight runs once in
 * whichever of the four fit cases applies.
 */
package app.recycler3

import kotlin.math.min

class RecyclerHeightCalculator {

    fun distributeHeights(
        params: RecyclerHeightParams,
        adjustRecyclerViewsHeight: (groups: Int, cameras: Int) -> Unit,
        saveExtraSpaceHeight: (extraSpace: Int) -> Unit
    ) {

        // TODO: Review this, have a feeling some re-formatting is required
        val sumStaticHeight = params.staticHeight + params.newGroupButtonHeight - params.spaceLeftBySearchBar
        val availableHeightSpace = params.screenHeight - sumStaticHeight
        val halfListSpace = availableHeightSpace / 2
        var heightNeededForGroupList = params.groupsNo * params.cellSize
        var heightNeededForCameraList = params.camerasNo * params.cellSize

        var extraSpace: Int
        // Only when both lists fit in their halves is the real leftover below them saved;
        // otherwise 1 is saved.
        if (heightNeededForGroupList <= halfListSpace && heightNeededForCameraList <= halfListSpace) {
            extraSpace = availableHeightSpace - (heightNeededForGroupList + heightNeededForCameraList)
        } else {
            extraSpace = 1
        }

        saveExtraSpaceHeight(extraSpace)

        if (heightNeededForGroupList <= halfListSpace && heightNeededForCameraList <= halfListSpace) {
            adjustRecyclerViewsHeight(heightNeededForGroupList, heightNeededForCameraList)
            return
        }

        // When both lists overflow, each one is capped at exactly half the free space.
        if (heightNeededForGroupList > halfListSpace && heightNeededForCameraList > halfListSpace) {
            adjustRecyclerViewsHeight(halfListSpace, halfListSpace)
            return
        }

        val leftSpace: Int
        if (heightNeededForGroupList <= halfListSpace) {
            leftSpace = halfListSpace - heightNeededForGroupList
            // Example: free 1000, half 500, groups 3×100=300, cameras 900; the camera list gets
            // min(900, 500+200)=700.
            val cameraWindowHeight = min(heightNeededForCameraList, halfListSpace + leftSpace)
            adjustRecyclerViewsHeight(heightNeededForGroupList, cameraWindowHeight)
            return
        }

        if (heightNeededForCameraList <= halfListSpace) {
            leftSpace = halfListSpace - heightNeededForCameraList
            val groupWindowHeight = min(heightNeededForGroupList, halfListSpace + leftSpace)
            adjustRecyclerViewsHeight(groupWindowHeight, heightNeededForCameraList)
            return
        }

        // TODO: We shouldn't reach this part of code
    }
}
