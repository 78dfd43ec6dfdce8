/*
 * Builds the collaborators the onboarding flow needs. Every provide method constructs a new
 * instance on each call, so nothing is cached or shared between calls; a caller that needs one
 * shared object must keep the returned reference itself.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.utils

import android.content.Context
import com.lorvirio.alarmmobile.android.database.FirebaseAnalyticsPreferencesAdapter
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.common.AmbientGartaNiaUtils
import com.lorvirio.alarmmobile.android.feature.ambient.voice.permission.AmbientVoiceReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFragmentFactory
import com.lorvirio.alarmmobile.android.permission.FCMPermissionsChecker

/**
 * Injects dependencies required for onboarding flow.
 */
class AmbientOnboardingInjector {
    fun provideUtils(): AmbientGartaNiaUtils {
        return AmbientGartaNiaUtils()
    }

    fun provideFragmentFactory(): AmbientOnboardingFragmentFactory {
        return AmbientOnboardingFragmentFactory()
    }

    /**
     * Returns the MultiSystemAccessManager behind its IMultiSystemAccessManager interface, so
     * callers depend only on that interface.
     */
    fun provideMultiSystemAccessManager(): IMultiSystemAccessManager {
        return MultiSystemAccessManager()
    }

    fun provideFCMPermissionsChecker(): FCMPermissionsChecker {
        return FCMPermissionsChecker()
    }

    /**
     * The context is nullable here and is passed unchanged to the adapter's constructor.
     */
    fun provideFirebaseAnalyticsPrefs(context: Context?): FirebaseAnalyticsPreferencesAdapter {
        return FirebaseAnalyticsPreferencesAdapter(context)
    }

    fun provideAmbientVoiceReadPermissionChecker(): AmbientVoiceReadPermissionChecker {
        return AmbientVoiceReadPermissionChecker()
    }
}
