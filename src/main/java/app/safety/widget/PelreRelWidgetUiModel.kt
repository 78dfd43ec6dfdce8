/*
 * Groups the title, description and pending-intent models that one widget uses.
 */
package app.safety.widget

data class PelreRelWidgetUiModel(
    val titleResModel: PelreRelWidgetTitleResModel,
    val descriptionResModel: PelreRelWidgetDescriptionRes,
    val pendingIntentModel: WidgetPendingIntentModel,
)
