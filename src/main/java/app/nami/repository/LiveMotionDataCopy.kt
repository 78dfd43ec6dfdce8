package app.nami.repository

import ai.nami.sdk.data.model.NamiLiveMotionData

/**
 * Copies the live motion data with the given session list, keeping its other fields.
 */
internal class LiveMotionDataCopy(
    private val liveData: NamiLiveMotionData,
    private val sessionList: ArrayList<NamiMotionSession>,
) {
    /**
     * The given list replaces sessionList. Every other field is taken from liveData.
     */
    fun copyData(): NamiLiveMotionData =
        liveData.copy(sessionList = sessionList)
}
