package app.ambient4

/**
 * Model for updating the view properties of AmbientProgressBar
 */
data class AmbientProgressBarModel(
    var currentValue: Int = -1,
    val maxValue: Int = -1,
    var iconColorResId: Int = -1,
    var iconResId: Int = -1,
    var formattedValue: String = ""
)
