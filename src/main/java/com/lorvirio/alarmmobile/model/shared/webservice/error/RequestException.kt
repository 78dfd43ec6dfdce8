/*
 * Abstract base for request errors, built with or without a cause.
 */
package com.lorvirio.alarmmobile.model.shared.webservice.error

abstract class RequestException : Exception {
  constructor() : super()
  constructor(cause: Throwable?) : super(cause)
}
