/*
 * Signals a server-side error while carrying out a request.
 */
package com.lorvirio.alarmmobile.model.shared.webservice.error

class ServerErrorException: RequestException()
