/*
 * Holds a filtered count alongside a total count, both mutable.
 */
package app.camera

data class CameraNumberHolderPair(
    var filteredCamerasSize: Int,
    var totalCamerasSize: Int,
)
