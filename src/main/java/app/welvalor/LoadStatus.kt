/*
 * Maps integer codes to load states. fromValue returns NOT_LOADED for any unknown code, so 5 gives
 * NOT_LOADED.
 */
package app.welvalor

enum class LoadStatus(val value: Int) {NOT_SUPPORTED(0), LOADED(1), NOT_LOADED(2);
    companion object {
        private val valueMap = entries.associateBy(LoadStatus::value)
        fun fromValue(value: Int) = valueMap.getOrDefault(value, NOT_LOADED)
    }
}
