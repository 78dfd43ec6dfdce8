/*
 * Request error whose optional cause is passed to the Exception chain.
 */
package com.lorvirio.alarmmobile.model.shared.webservice.error

class UnexpectedErrorException(cause: Throwable? = null): RequestException(cause)
