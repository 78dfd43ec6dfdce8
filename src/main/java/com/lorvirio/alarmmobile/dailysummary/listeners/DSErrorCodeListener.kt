/*
 * Adds an onError variant that takes an error code without an index.
 */
package com.lorvirio.alarmmobile.dailysummary.listeners

interface DSErrorCodeListener: DSErrorListener {
    fun onError(errorCode: DSErrorListener.ErrorCode)
}
