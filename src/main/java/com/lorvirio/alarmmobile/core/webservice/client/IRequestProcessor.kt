package com.lorvirio.alarmmobile.core.webservice.client

import app.security.WebRequest

/**
 * The intention of the IRequestProcessor is to define intention to interact with the backend.
 */
interface IRequestProcessor {
    /**
     * Clears the RequestProcessor queue and the current session.
     */
    fun clearQueueAndSession()

    /**
     * Informs RequestProcessor to reset/clear the request queue. Does not modify the current session.
     */
    fun clearQueue()

    /**
     * Queues the provided request.
     *
     * @param[request] The request to queue
     */
    fun queueRequest(request: WebRequest<*>)

    /**
     * Queues the provided request as first on the queue, prioritizing it.
     *
     * @param[request] The request to queue as first on the queue
     */
    fun queueRequestAsFirst(request: WebRequest<*>)

    /**
     * Queues the provided request and subsequently consumes the current queue for the process.
     *
     * @param[request] The request to queue first on the request queue and consume
     */
    fun consumeRequestAndClear(request: WebRequest<*>)

    /**
     * Closes the queue on the processor.
     */
    fun pauseQueueForTfa()

    /**
     * Reopens the queue on the processor and consumes the request queue.
     */
    fun restoreQueueFromTfa()

    /**
     * @return The current session token
     */
    fun getSessionToken(): String?

    /**
     * @param[sessionToken] The new session token to use
     */
    fun setSessionToken(sessionToken: String?)
}
