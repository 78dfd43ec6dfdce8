/*
 * Effect with an optional loading flag, error, alert dialog data and tag, each nullable.
 */
package app.lifecycle2

import ai.nami.sdk_ui_extensions.models.TemplateAlertDialogData
import app.registry.Tag

data class SyncedFromController(
    val isLoading: Boolean?,
    val error: Throwable?,
    val data: TemplateAlertDialogData?,
    val effect: Tag?
) : RemoteTemplateEffect
