/*
 * Lazily creates one VoiceCallHandler shared by every caller and passes it to the listener, but
 * only when the chat repository's permission check against the auto-notifications store passes. If
 * the check fails, the listener is never called. clearInstance drops the cached handler so that
 * the next permitted request builds a new one.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.service

import ambient.voice.flow.AppProvidersModule
import app.core2.AlarmAppContract

object SingletonVoiceCallHandlerFactory : VoiceCallHandlerFactory {

    // Private Data Members
    private var instance: VoiceCallHandler? = null

    override fun getVoiceCallHandler(
        application: AlarmAppContract,
        onSuccessListener: VoiceCallHandler.VoiceCallHandlerListener,
        voiceInjectorUtils: AppProvidersModule
    ) {
        if (voiceInjectorUtils.provideChatRepository().checkPermission(
                voiceInjectorUtils.provideAutoNotificationsStore()
            )
        ) {
            onSuccessListener.onHandlerReady(
                instance ?: VoiceCallHandler(
                    application,
                    voiceInjectorUtils
                ).also {
                    this@SingletonVoiceCallHandlerFactory.instance = it
                }
            )
        }
    }

    fun clearInstance() {
        instance = null
    }
}
