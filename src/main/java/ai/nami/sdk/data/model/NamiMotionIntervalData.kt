package ai.nami.sdk.data.model

/**
 * A motion value recorded at a given time.
 */
data class NamiMotionIntervalData(
    val time: Long,

    val value: Int,
)
