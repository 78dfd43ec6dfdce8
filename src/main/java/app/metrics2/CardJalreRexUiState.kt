package app.metrics2

/**
 * Represent the state of the Card Home Document UI.
 */
data class CardJalreRexUiState(
    val uploadEnabled: Boolean = false,

    val documentsCount: Int? = null,

    val expiredCount: Int? = null

)
