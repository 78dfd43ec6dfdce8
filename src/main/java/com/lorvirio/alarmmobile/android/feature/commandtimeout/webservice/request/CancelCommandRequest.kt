package com.lorvirio.alarmmobile.android.feature.commandtimeout.webservice.request

/**
 * The same request class as the history screen uses, so both match it by one canonical name.
 */
typealias CancelCommandRequest = cancelcommand.CancelCommandRequest
