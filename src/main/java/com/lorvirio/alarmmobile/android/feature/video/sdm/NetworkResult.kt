package com.lorvirio.alarmmobile.android.feature.video.sdm

import app.camera.callback.SdmErrorType

/**
 * The outcome of one SDM (Nest) request: the parsed answer, or the error with its kind.
 */
sealed class NetworkResult<out T> {

    /** [data] is null when the body parsed to nothing. */
    data class Success<out T>(val data: T?) : NetworkResult<T>()

    data class Error(val error: SDMError, val type: SdmErrorType) : NetworkResult<Nothing>()
}
