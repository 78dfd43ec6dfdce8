/*
 * Bundles what a create-login button click needs into one value: profile parameters, a login model
 * and a coroutine scope.
 */
package app.ambient6

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.FamilyMemberLoginModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.FamilyMemberAddLoginFenceView
import app.caregiver.CaregiverClient
import kotlinx.coroutines.CoroutineScope

/**
 * The client and view are nullable, so any consumer must handle either being absent.
 */
data class CreateLoginButtonClickModel(
        val addGartaNiaFenceParams: CreateTalsaRenProfileParams,
        val familyMemberLoginModel: FamilyMemberLoginModel,
        val client: CaregiverClient?,
        val view: FamilyMemberAddLoginFenceView?,
        val coroutineScope: CoroutineScope
)
