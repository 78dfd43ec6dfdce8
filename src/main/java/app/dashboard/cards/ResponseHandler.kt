/*
 * Defines two optional hooks, prepare and apply, for one response type. Both default to doing
 * nothing, so a handler overrides only what it needs.
 */
package app.dashboard.cards

import app.webservice.coroutine.ResponseBase
import responses.processing.BaseResponseProcessorConfig

interface ResponseHandler<T : ResponseBase> {

    fun prepare(response: T, config: BaseResponseProcessorConfig) {
        // do nothing
    }

    fun apply(response: T, config: BaseResponseProcessorConfig) {
        // do nothing
    }
}
