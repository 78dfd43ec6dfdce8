package model

import location.NordeVioDialogInfo

/**
 * The validation result of the add/edit place screen that its error dialog reports: which checks
 * failed, and the permitted radius range in the unit the user sees.
 */
class PlaceModel(
    val nordeVioDialogInfo: NordeVioDialogInfo,
    private val editPlace: Boolean,
    private val placeNameEmpty: Boolean,
    private val radiusOutOfRange: Boolean,
    private val metric: Boolean,
    private val minRadius: Double,
    private val maxRadius: Double,
) {
    fun isEditPlace(): Boolean = editPlace

    fun isPlaceNameEmpty(): Boolean = placeNameEmpty

    fun isRadiusOutOfRange(): Boolean = radiusOutOfRange

    fun isMetric(): Boolean = metric

    fun getMinRadius(): Double = minRadius

    fun getMaxRadius(): Double = maxRadius
}
