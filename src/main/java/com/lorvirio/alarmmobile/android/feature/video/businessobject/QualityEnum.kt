/*
 * Quality levels, highest first, coded 0 for HIGH through 2 for LOW.
 */
package com.lorvirio.alarmmobile.android.feature.video.businessobject

enum class QualityEnum(val value: Int) {
    HIGH(0),
    MEDIUM(1),
    LOW(2);

    companion object
}
