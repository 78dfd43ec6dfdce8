/*
 * Packs a login response's user engagement state, push geo devices and new-user setup data into
 * the wizard's launch extras.
 */
package app.mapping2

import com.lorvirio.alarmmobile.android.feature.userengagement.UserEngagementWizardActivity.LaunchIntentExtras
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.PushGeoDevice
import com.lorvirio.alarmmobile.android.webservice.response.BaseLoginResponse

/**
 * If pushGeoDevices is not an ArrayList, the as? cast yields null and that extra is passed as
 * null.
 */
fun BaseLoginResponse.toWizardState() = LaunchIntentExtras(
    userEngagementStateEnum,
    pushGeoDevices as? ArrayList<PushGeoDevice>,
    newUserSetupData
)
