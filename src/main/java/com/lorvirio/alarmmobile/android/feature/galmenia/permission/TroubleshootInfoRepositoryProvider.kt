/*
 * Builds a TroubleshootInfoRepository from concrete parts: a data source backed by shared
 * preferences, and a CredentialsStateManager fed by the settings repository plus the Android NFC,
 * Bluetooth, location and Bluetooth-permission detectors. Everything is built eagerly in the
 * constructor, and the context is not kept as a field.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.permission

import android.content.Context
import com.lorvirio.alarmmobile.android.feature.galmenia.data.datasource.SharedPrefsTroubleshootInfoDataSource
import com.lorvirio.alarmmobile.android.feature.galmenia.data.repository.TroubleshootInfoRepositoryImpl
import com.lorvirio.alarmmobile.android.feature.galmenia.domain.CredentialsStateManager
import com.lorvirio.alarmmobile.android.feature.galmenia.domain.repository.TroubleshootInfoRepository
import com.lorvirio.alarmmobile.android.feature.galmenia.ui.AndroidBtPermissionStateDetector
import com.lorvirio.alarmmobile.android.feature.galmenia.ui.AndroidBtStateDetector
import com.lorvirio.alarmmobile.android.feature.galmenia.ui.AndroidLocationStateDetector
import com.lorvirio.alarmmobile.android.feature.galmenia.ui.AndroidNfcStateDetector
import com.lorvirio.alarmmobilecore.android.database.BasePreferencesAdapter

class TroubleshootInfoRepositoryProvider(
    context: Context
) {
    /**
     * Created once per provider instance, so each new provider builds its own repository, data
     * source, settings provider and detectors.
     */
    val troubleshootInfoRepository: TroubleshootInfoRepository =
        TroubleshootInfoRepositoryImpl(
            dataSource = SharedPrefsTroubleshootInfoDataSource(
                BasePreferencesAdapter(
                    context.getSharedPreferences(
                        "MOBILE_CREDENTIALS_TROUBLESHOOT",
                        Context.MODE_PRIVATE
                    )
                )
            ),
            credentialsStateManager = CredentialsStateManager(
                GalmeNiaSettingsRepositoryProvider(context).credentialsSettingsRepository,
                AndroidNfcStateDetector(context),
                AndroidBtStateDetector(),
                AndroidLocationStateDetector(context),
                AndroidBtPermissionStateDetector(context)
            )
        )

    /**
     * Empty, but it gives a receiver for companion extension functions.
     */
    companion object
}
