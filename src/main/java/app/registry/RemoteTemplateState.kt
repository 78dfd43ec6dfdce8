package app.registry

import ai.nami.sdk_ui_extensions.models.TemplateAlertDialogData

/** RemoteTemplateState's class for storing the state of screen  */
data class RemoteTemplateState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val alertDialogData: TemplateAlertDialogData? = null,
    val isCheckedSDKConfig: Boolean? = null,
    val isLoadedPlaceData: Boolean? = null,
    val effects: List<Tag> = emptyList()
)
