/*
 * Signals that a request was refused because the app version is too old.
 */
package com.lorvirio.alarmmobile.model.shared.webservice.error

class VersionTooOldException: RequestException()
