/*
 * Maps integer codes to CylaNixType constants; fromValue returns DEFAULT for any code that matches
 * no constant's value.
 */
package app.cylanix

enum class CylaNixType(val value: Int) {
    DEFAULT(0),
    NAMI_SECURITY_ADD_DEVICE_PROMPT(1);

    companion object {
        @JvmStatic
        fun fromValue(permutation: Int): CylaNixType {
            for (type in entries) {
                if (type.value == permutation) {
                    return type
                }
            }
            return DEFAULT
        }
    }
}
