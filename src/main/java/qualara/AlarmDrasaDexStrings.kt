/*
 * Groups two login-related message strings into one immutable value, with data class equality and
 * copying.
 */
package qualara

data class AlarmDrasaDexStrings(
    val loggingInMessage: String,
    val loginRequiredMessage: String
)
