/*
 * Object classification categories keyed by integer code, with fromInt turning a code back into a
 * category.
 */
package com.lorvirio.alarmmobile.android.feature.video.businessobject

enum class ClassificationCategoryTypeEnum(val value: Int) {
    PERSON(0),
    VEHICLE(1),
    UNKNOWN(2),
    ANYTHING(3),
    ANIMAL(101),
    DELIVERY_VEHICLE(102),
    FAMILIAR_VEHICLE(103);

    companion object {
        @JvmStatic
        fun fromInt(value: Int): ClassificationCategoryTypeEnum {
            // Scans the codes in order; an unmatched code such as 4 or 100 returns ANYTHING, not
            // UNKNOWN.
            for (cate in values()) {
                if (cate.value == value) {
                    return cate
                }
            }
            return ANYTHING // default
        }
    }
}
