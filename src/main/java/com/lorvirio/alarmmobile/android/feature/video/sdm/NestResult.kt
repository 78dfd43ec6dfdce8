/*
 * Outcome of an SDM call: SuccessResult carries typed data, ErrorResult a private callbacks object
 * and error type.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import app.camera.callback.CameraCallbacks
import app.camera.callback.SdmErrorType

sealed class NestResult<out T> {

    class SuccessResult<T>(val data: T): NestResult<T>()

    class ErrorResult(private val error: CameraCallbacks?, private val errorTypeEnum: SdmErrorType): NestResult<Nothing>()

}
