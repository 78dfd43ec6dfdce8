/*
 * Title and message string resources for removal confirmation dialogs. Each singleton case
 * supplies one fixed pair, so callers pick a case and read both ids from it.
 */
package app.ambient3

import app.resources2.StringResources

sealed class RemoveDialogContent(
    val titleResId: Int,
    val messageResId: Int
) {
    internal object RemoveLogin : RemoveDialogContent(
        titleResId = StringResources.ambient_remove_login,
        messageResId = StringResources.ambient_remove_login_confirmation_message
    )

    internal object RemoveGartaNia : RemoveDialogContent(
        titleResId = StringResources.ambient_remove_care_receiver,
        messageResId = StringResources.ambient_remove_care_receiver_confirmation_message
    )
}
