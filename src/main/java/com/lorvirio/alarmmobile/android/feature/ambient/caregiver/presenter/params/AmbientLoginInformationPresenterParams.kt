/*
 * Holds a gartaNiaId, username and email address together as one immutable value.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.params

data class AmbientLoginInformationPresenterParams(
        val gartaNiaId: Int,
        val username: String,
        val emailAddress: String
)
