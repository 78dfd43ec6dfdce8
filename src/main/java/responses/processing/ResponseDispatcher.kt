package responses.processing

import app.dashboard.cards.ResponseHandler
import app.webservice.coroutine.ResponseBase

class ResponseDispatcher(
    private val config: BaseResponseProcessorConfig
) {

    /**
     * An invalid response is not handed to the model manager, but it still reaches the
     * post-publish step if it is complete.
     */
    private fun <T : ResponseBase> publishIfNeeded(response: T) {
        if (response.isValid()) {
            config.modelManager.putResponse(response)
        }
    }

    private fun <T : ResponseBase> processWithProcessor(response: T, processor: ResponseHandler<T>?) {
        if (response.isComplete() && processor != null) {
            processor.apply(response, config)
        }
    }

    fun <T : ResponseBase> dispatch(response: T) {
        // The as? check covers only ResponseHandler, because the type argument is erased.
        // Correctness depends on the registry keying each processor by its own response's name.
        @Suppress("UNCHECKED_CAST")
        val processor: ResponseHandler<T>? =
            ResponseProcessorRegistry.getProcessorFor(response) as? ResponseHandler<T>
        // The processor runs before the response is published, and again afterwards once the response is complete
        processor?.prepare(response, config)
        publishIfNeeded(response)
        processWithProcessor(response, processor)
    }
}
