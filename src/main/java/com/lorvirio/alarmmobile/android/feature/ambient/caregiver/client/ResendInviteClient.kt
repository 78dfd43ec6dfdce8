package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.client

import com.lorvirio.alarmmobile.android.presenter.AlarmClient

/**
 * Sends the care receiver's welcome letter (the invite) again.
 */
interface ResendInviteClient : AlarmClient {
    fun doSendAmbientGartaNiaWelcomeLetterRequest(gartaNiaId: Int)
}
