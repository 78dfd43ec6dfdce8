/*
 * Maps integer codes to doorbell install actions; fromValue(1) gives INSTALL_DOORBELL, and an
 * unmatched code such as 5 gives NONE.
 */
package jallenix.steps

enum class DoorbellInstallAction(val value: Int) {
    NONE(0),
    INSTALL_DOORBELL(1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): DoorbellInstallAction =
            DoorbellInstallAction.entries.firstOrNull { it.value == value } ?: NONE
    }
}
