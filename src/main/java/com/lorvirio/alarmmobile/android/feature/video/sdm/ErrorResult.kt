package com.lorvirio.alarmmobile.android.feature.video.sdm

/**
 * The result of a web request that failed, with the message that tells why.
 */
class ErrorResult(val message: String?)
