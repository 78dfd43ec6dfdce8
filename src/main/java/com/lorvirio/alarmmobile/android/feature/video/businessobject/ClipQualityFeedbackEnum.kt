package com.lorvirio.alarmmobile.android.feature.video.businessobject

/** What the user thought of a donated clip's quality. */
enum class ClipQualityFeedbackEnum {
    NONE,
    GOOD,
    BAD
}

/**
 * This when has no else branch, so a new entry needs a number here before it compiles.
 */
fun ClipQualityFeedbackEnum.toInt () : Int {
    return when(this) {
        ClipQualityFeedbackEnum.NONE -> 0
        ClipQualityFeedbackEnum.GOOD -> 1
        ClipQualityFeedbackEnum.BAD -> 2
    }
}
