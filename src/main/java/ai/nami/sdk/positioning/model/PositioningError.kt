package ai.nami.sdk.positioning.model

/**
 * [errorCode] represents error code of the positioning exception
 * [errorMessage] represents the exception message
 * See [PositioningErrorCode] for more details.
 */
public data class PositioningError(
    val errorCode: PositioningErrorCode,
    val errorMessage: String? = null
) : Exception()
