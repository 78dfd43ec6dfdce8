/*
 * Callback pair: onResponse receives an untyped, possibly null result, while onFailure carries no
 * details.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.client

interface TwilioWebClientListener {
    fun onResponse(response: Any?)
    fun onFailure()
}
