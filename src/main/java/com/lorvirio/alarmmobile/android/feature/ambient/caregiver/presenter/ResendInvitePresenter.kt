package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.client.ResendInviteClient
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenter
import com.lorvirio.alarmmobile.android.presenter.AlarmView

/**
 * The resend-invite dialog's presenter: its resend button sends the invite again.
 */
interface ResendInvitePresenter : AlarmPresenter<AlarmView<ResendInvitePresenter>, ResendInviteClient> {
    fun resendButtonClicked()
}
