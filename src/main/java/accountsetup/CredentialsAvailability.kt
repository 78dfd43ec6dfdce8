/*
 * Reports whether mobile credentials are usable: the feature flag resource must be true and the
 * credential store must hold credential info.
 */
package accountsetup

import android.content.Context
import app.resources2.FeatureStrings

class CredentialsAvailability {

    fun hasCredentialsSetup(context: Context): Boolean {
        // Because && short-circuits, the store is never built when the feature is off.
        return isCredentialsFeatureEnabled(context) &&
                CredentialsStoreProvider(context).store.getCredentialInfo() != null
    }

    fun isCredentialsFeatureEnabled(context: Context) =
        context.resources.getBoolean(FeatureStrings.MOBILE_CREDENTIALS)

}
