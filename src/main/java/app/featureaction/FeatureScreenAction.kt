/*
 * Maps integer codes to screen actions, falling back to NOT_SET for any unknown code.
 */
package app.featureaction

enum class FeatureScreenAction(val value: Int) {
    NOT_SET(0),
    OPENFEATURESCREEN(1),
    DISMISS(2);
    companion object {
        fun fromValue(value: Int): FeatureScreenAction = entries.firstOrNull { it.value == value } ?: NOT_SET
    }
}
