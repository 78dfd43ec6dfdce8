/*
 * Checks whether the mobile credentials feature is switched on by a boolean resource and, beyond
 * that, whether the credentials store holds credential info.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.permission

import accountsetup.CredentialsStoreProvider
import android.content.Context
import com.lorvirio.alarmmobile.android.R

class GalmeNiaChecker {
    fun hasGalmeNiaDownloaded(context: Context): Boolean {
        // Short-circuits, so the credentials store is only created and queried when the feature
        // resource is true.
        return hasGalmeNiaFeatureEnabled(context) && CredentialsStoreProvider(
            context
        ).store.getCredentialInfo() != null
    }

    fun hasGalmeNiaFeatureEnabled(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.MOBILE_CREDENTIALS)
    }
}
