/*
 * Maps numeric type codes to switch kinds; fromCode returns UNKNOWN for any unlisted code.
 */
package switches3

enum class SwitchType {
    UNKNOWN,
    GENERIC,
    SIRENS,
    PGM;

    companion object {
        fun fromCode(intValue: Int) = when(intValue) {
            225 -> GENERIC
            257 -> SIRENS
            198 -> PGM
            else -> UNKNOWN
        }
    }
}
