/*
 * Reduces detection object types to three coarse classes, vehicle, face or unknown, each carrying
 * an integer value.
 */
package app.doorbell2

import app.camera.presentation.DetectionObjectType

enum class DetectionClassification(val value: Int) {
    UNKNOWN(-1),
    VEHICLE(0),
    FACE(1);

    companion object {
        @JvmStatic
        fun fromOvClassification(ovClassification: DetectionObjectType): DetectionClassification =
            when (ovClassification) {
                // Familiar and ordinary vehicles share one class; any unlisted type becomes
                // UNKNOWN.
                DetectionObjectType.VEHICLE,
                DetectionObjectType.FAMILIAR_VEHICLE -> VEHICLE

                DetectionObjectType.FAMILIAR_FACE,
                DetectionObjectType.UNKNOWN_FACE -> FACE

                else -> UNKNOWN
            }
    }
}
