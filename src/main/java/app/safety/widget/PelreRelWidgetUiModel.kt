package app.safety.widget

/**
 * Bundles the title, description and request-code choices for one widget.
 */
internal data class PelreRelWidgetUiModel(
    val titleResModel: PelreRelWidgetTitleResModel,
    val descriptionResModel: PelreRelWidgetDescriptionRes,
    val pendingIntentModel: WidgetPendingIntentModel,
)
