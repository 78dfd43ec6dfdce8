/*
 * Wires the voice flow together: the presenter becomes the executor's actor, the executor is
 * handed to a VoiceFlowCollector built with the given scope, and the main dispatcher is supplied
 * separately.
 */
package ambient.voice.flow

import com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter.VoiceCallPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class VoiceFlowModule : AppProvidersModule() {

    /**
     * This compiles only because VoiceCallPresenter is a VoiceFlowActionActor.
     */
    fun provideVoiceFlowActionExecutor(voiceCallPresenter: VoiceCallPresenter) = VoiceFlowActionExecutor(voiceCallPresenter)

    fun provideVoiceFlowController(
        coroutineScope: CoroutineScope,
        voiceFlowActionExecutor: VoiceFlowActionExecutor
    ) = VoiceFlowCollector(
        coroutineScope = coroutineScope,
        voiceFlowActionExecutor = voiceFlowActionExecutor
    )

    fun provideMainDispatcher(): MainCoroutineDispatcher = Dispatchers.Main
}
