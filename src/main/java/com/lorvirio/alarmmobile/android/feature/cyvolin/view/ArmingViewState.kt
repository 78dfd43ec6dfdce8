/*
 * Screen states for the arming UI, as a closed set so a `when` over them can be exhaustive; two
 * are data-free markers, the rest carry polling text, icon and colour, content status and texts,
 * or a raw customer arming-state response.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.view

import app.camera.arming.ArmingState
import app.ui.UiText
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetCustomerArmingStateResponse

sealed class ArmingViewState {

    data object Loading : ArmingViewState()

    data object Error : ArmingViewState()

    data class Polling(
        val headerText: UiText,
        val icon: Int,
        val statusColor: Int
    ) : ArmingViewState()

    data class Content(
        val status: ArmingState,
        val headerText: UiText,
        val nextEventStatusText: UiText
    ) : ArmingViewState()

    data class UiUpdateAvailable(
        val response: GetCustomerArmingStateResponse
    ) : ArmingViewState()
}
