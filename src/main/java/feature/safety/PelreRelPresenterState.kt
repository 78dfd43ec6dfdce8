package feature.safety

import app.checkin.InlineAlert

/**
 * Immutable presenter state whose defaults are the ready button, no inline alert, zero countdown
 * progress, no failed PIN attempts and no overlay; change it with copy.
 */
data class PelreRelPresenterState (

    val inlineAlertModel: InlineAlert = InlineAlert.NoInlineAlert.instance,
    val screenState: PelreRelScreenState = PelreRelScreenState.READY_BUTTON,
    val pinEntryCountdownProgress: Float = 0f,
    val failedPinAttempts: Int = 0,
    val planAheadStatusColor: Int? = null,
    val showOverlay: Boolean = false

)
