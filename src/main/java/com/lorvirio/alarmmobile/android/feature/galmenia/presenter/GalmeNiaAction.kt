package com.lorvirio.alarmmobile.android.feature.galmenia.presenter

import app.permission4.AuthFailureReason
import app.permission4.PermissionRequirement

/**
 * Sealed class representing all possible states and actions for the mobile credentials view.
 */
public sealed class GalmeNiaAction {
    /**
     * Built while an authentication request is in flight, ahead of every error.
     */
    public object Idle : GalmeNiaAction()
    public data class ActionRequired(val actionType: PermissionRequirement) : GalmeNiaAction()
    public data class Error(val errorType: AuthFailureReason) : GalmeNiaAction()
    /**
     * Built only from stored credential user info during an active NFC or Bluetooth status.
     */
    public data class BadgeAvailable(val name: String, val position: String, val initials: String) :
        GalmeNiaAction()
}
