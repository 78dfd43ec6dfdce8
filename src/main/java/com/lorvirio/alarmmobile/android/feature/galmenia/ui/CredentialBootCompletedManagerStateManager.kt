/*
 * Function object that builds a new CredentialsStateManager from the settings repository and the
 * four Android detectors each time it is invoked. It keeps only the context, so every call creates
 * a fresh settings provider and fresh detectors.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.ui

import android.content.Context
import com.lorvirio.alarmmobile.android.feature.galmenia.domain.CredentialsStateManager
import com.lorvirio.alarmmobile.android.feature.galmenia.permission.GalmeNiaSettingsRepositoryProvider

internal class CredentialBootCompletedManagerStateManager(
    private val context: Context
) : () -> CredentialsStateManager {
    /**
     * Nothing is cached; callers who need one shared manager must keep the returned instance.
     */
    override fun invoke(): CredentialsStateManager {
        return CredentialsStateManager(
            GalmeNiaSettingsRepositoryProvider(context).credentialsSettingsRepository,
            AndroidNfcStateDetector(context),
            AndroidBtStateDetector(),
            AndroidLocationStateDetector(context),
            AndroidBtPermissionStateDetector(context)
        )
    }

}
