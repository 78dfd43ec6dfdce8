package error

import androidx.annotation.StringRes

/**
 * An error to show the user, as the string resource of its message.
 */
data class ErrorModel(@StringRes private val messageResId: Int) {
    @StringRes
    fun getMessageResId(): Int = messageResId
}
