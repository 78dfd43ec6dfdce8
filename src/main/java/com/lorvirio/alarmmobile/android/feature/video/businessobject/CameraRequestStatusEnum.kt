/*
 * Status outcomes of a camera request, each carrying its integer value.
 */
package com.lorvirio.alarmmobile.android.feature.video.businessobject

enum class CameraRequestStatusEnum(val value: Int) {
    CAMERA_FOUND(0),
    CAMERA_NOT_FOUND(1),
    COULD_NOT_CONNECT_TO_CAMERA(1),
    UNSUPPORTED_ACTION(2);

    companion object
}
