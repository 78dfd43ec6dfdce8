/*
 * Lookup by exact, case-sensitive enum name returns ADD_PHONE_NUMBER for any unmatched string.
 */
package app.alarm.model

enum class PhoneNumberAction {
    ADD_PHONE_NUMBER,
    EDIT_PHONE_NUMBER,
    USE_THIS_DEVICE;

    companion object {
        fun fromName(name: String): PhoneNumberAction =
            entries.find { it.name == name } ?: ADD_PHONE_NUMBER
    }
}
