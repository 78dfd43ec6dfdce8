/*
 * Maps integer cancel codes to enum constants, treating any unknown integer as NOT_CANCELABLE.
 */
package app.cancel

enum class CancelCode(val value: Int) {
    NOT_CANCELABLE(0),
    CANCELABLE(1),
    CANCELED(2),
    FAILED(3);

    companion object {
        private val valueMap = entries.associateBy(CancelCode::value)

        @JvmStatic
        fun fromValue(value: Int) = valueMap.getOrDefault(value, NOT_CANCELABLE)
    }
}
