/*
 * Declares how a VoiceCallHandler is obtained: it arrives through the listener callback rather
 * than as a return value, and the providers module defaults to a new instance.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.service

import ambient.voice.flow.AppProvidersModule
import app.core2.AlarmAppContract

interface VoiceCallHandlerFactory {

    fun getVoiceCallHandler(
        application: AlarmAppContract,
        onSuccessListener: VoiceCallHandler.VoiceCallHandlerListener,
        voiceInjectorUtils: AppProvidersModule = AppProvidersModule()
    )
}
