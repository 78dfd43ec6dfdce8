package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import alarm.icons.NotificationIcon

@JsonClass(generateAdapter = true)
class SliderSetting : BaseSetting() {
    // <editor-fold desc="constants">
    companion object

    // </editor-fold>

    // <editor-fold desc="properties">
    /**
     * Minimum value of the slider.
     */
    @Json(name = "minValue")
    var minValue: Int = 0

    /**
     * Maximum value of the slider.
     */
    @Json(name = "maxValue")
    var maxValue: Int = 0

    /**
     * Step between selectable values.
     */
    @Json(name = "step")
    var step: Int = 0

    /**
     * Image shown near the min (left) value.
     */
    @Json(name = "minImage")
    var minLeftImage: NotificationIcon? = null

    /**
     * Image shown near the max (right) value.
     */
    @Json(name = "maxImage")
    var maxRightImage: NotificationIcon? = null

    /**
     * Text shown for the min value.
     */
    @Json(name = "minValueTextToShow")
    var minValueTextToShow: String? = null

    /**
     * Text shown for the max value.
     */
    @Json(name = "maxValueTextToShow")
    var maxValueTextToShow: String? = null

    /**
     * When true, the value text is shown.
     */
    @Json(name = "canShowValue")
    var canShowValue: Boolean = false

    /**
     * When true, tick marks are shown along the slider.
     */
    @Json(name = "canShowTickMarks")
    var canShowTickMarks: Boolean = false
    // </editor-fold>
}
