/*
 * Signals that a request was refused for lack of permissions.
 */
package com.lorvirio.alarmmobile.model.shared.webservice.error

class InsufficientPermissionsException: RequestException()
