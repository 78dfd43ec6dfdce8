package app.model.visibility

/**
 * Visibility modes, each backed by an integer [value]. Unknown values map to [DEFAULT]
 * through [Converter.fromValue].
 */
enum class VisibilityState(val value: Int) {
    DEFAULT(0),
    HIDE(1),
    SHOW(2);

    companion object Converter {
        /**
         * Built once from entries; if two entries shared a value, the last would win.
         */
        private val valueMap = entries.associateBy(VisibilityState::value)
        fun fromValue(state : Int) : VisibilityState = valueMap[state] ?: DEFAULT
    }
}
