package sheet

import androidx.annotation.StringRes

/**
 * An action sheet row that only shows a message: id is the message's string resource, which also
 * tells rows apart.
 */
data class ActionSheetMessageItem(@StringRes val id: Int)
