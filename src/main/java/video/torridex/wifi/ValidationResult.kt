package video.torridex.wifi

import android.content.Context

import androidx.annotation.StringRes

/**
 * A sealed interface for expressing results of different validations.
 */
sealed interface ValidationResult {
    /**
     * A valid result.
     */
    data object ValidResult: ValidationResult {
        /**
         * Fixed log label; a valid result carries no message to resolve.
         */
        override fun toString(): String = "VALID"
    }

    /**
     * An invalid result.
     * @property warningMessage The warning to display to the user.
     * @property args The arguments, if any, for the string for the warning to the user.
     */
    data class InvalidResult(@StringRes private val warningMessage: Int,
                                 private val args: List<Any> = emptyList())
        : ValidationResult {

        /**
         * A function that resolves the formatted error message.
         * @param context The context required for use in localization contexts.
         * @return The formatted error message, if any additional information needs to be included.
         */
        fun resolveMessage(context: Context) =
                context.getString(warningMessage, *args.toTypedArray())

        /**
         * Logs the raw resource id and args, not resolved text. resolveMessage spreads args as
         * format arguments: args [3] with "%1$d characters" gives "3 characters".
         */
        override fun toString(): String = "InvalidPair(warningMessage=$warningMessage, args=$args)"
    }
}
