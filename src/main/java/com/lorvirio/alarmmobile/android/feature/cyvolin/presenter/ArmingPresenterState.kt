package com.lorvirio.alarmmobile.android.feature.cyvolin.presenter

import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetRulesArmingStateResponse

/** Represents the states of the camera arming presenter.  */
sealed class ArmingPresenterState {

    /** Presenter is requesting arming data initially.  */
    data object FetchingData : ArmingPresenterState()

    /** Presenter is performing a polling request for arming data. */
    data object Polling : ArmingPresenterState()

    /** Presenter has an updated set of [GetRulesArmingStateResponse]
     * that should be shown in the UI.  */
    data class UiUpdateAvailable(val response: GetRulesArmingStateResponse) : ArmingPresenterState()

    /** UI has reflected the most recent set of arming data. */
    data object UiUpdated : ArmingPresenterState()
}
