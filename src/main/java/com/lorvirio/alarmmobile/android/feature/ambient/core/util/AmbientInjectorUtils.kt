/*
 * Hands out Ambient dependencies through one factory method each, so callers obtain them here
 * rather than constructing them directly. Four of the five methods build a new object on every
 * call; provideAmbientManager instead goes through AmbientManager.getInstance with the given
 * application. provideRequestProcessor is declared as RequestClient but returns a
 * RequestProcessor.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.core.util

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientManager
import com.lorvirio.alarmmobile.android.feature.ambient.voice.permission.AmbientVoiceReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.ambient.voice.util.AmbientVoiceUtils
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

/**
 * Responsible for serving Ambient dependencies.
 */
open class AmbientInjectorUtils {

    /**
     * Provides [IMultiSystemAccessManager]
     */
    fun provideMultiSystemAccessManager(): IMultiSystemAccessManager {
        return MultiSystemAccessManager()
    }

    /**
     * Provides [RequestClient]
     */
    fun provideRequestProcessor(): RequestClient {
        return RequestProcessor()
    }

    /**
     * Provides [AmbientManager] instance
     */
    fun provideAmbientManager(alarmApplication: AlarmApplication): AmbientManager {
        // Only this provider needs an argument, the application passed on to getInstance.
        return AmbientManager.getInstance(alarmApplication)
    }

    /**
     * Provides [AmbientVoiceUtils] instance
     */
    fun provideVoiceUtils(): AmbientVoiceUtils {
        return AmbientVoiceUtils()
    }

    /**
     * Provides [AmbientVoiceReadPermissionChecker] instance
     */
    fun provideAmbientVoiceReadPermissionChecker(): AmbientVoiceReadPermissionChecker {
        return AmbientVoiceReadPermissionChecker()
    }

}
