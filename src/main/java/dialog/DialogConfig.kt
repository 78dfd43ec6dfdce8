package dialog

import android.view.View

/**
 * What a plain message dialog shows: its message and up to two buttons with what each does. The view gives the
 * window (its context) that the dialog belongs to.
 */
class DialogConfig(
    val view: View,
    val messageText: String,
    val positiveButtonText: String,
    val positiveButtonAction: () -> Unit,
    val negativeButtonText: String? = null,
    val negativeButtonAction: (() -> Unit)? = null
)
