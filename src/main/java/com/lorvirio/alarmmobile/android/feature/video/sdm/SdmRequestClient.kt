/*
 * Runs blocking OkHttp calls through a Firebase Performance wrapper around one client per
 * instance, and reports each outcome to the SdmResultListener. In sendRequest, a successful body
 * is decoded with the shared Moshi instance and sent to onSdmResponse. Every failure becomes an
 * SDMError built by parse and is passed to returnError, which calls onSdmError before wrapping it
 * in an ErrorResult. An unknown host also calls onCameraUpdated first. Both request methods close
 * the response in finally.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import app.camera.callback.SdmErrorType
import app.camera.callback.SdmResultListener
import app.camera2.CameraMember
import app.util2.AppFlagsProvider
import app.util3.MoshiHolder
import app.util4.Logger2
import app.util4.NetworkHelper
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.net.UnknownHostException
import okhttp3.Request
import okhttp3.Response

class SdmRequestClient(private val listener: SdmResultListener) {

    private val httpClient = NetworkHelper.getDefaultClient(AppFlagsProvider())

    /**
     * Prefers an SDMError decoded from the response body; if that decodes to null or cannot be
     * decoded, builds one from the HTTP code, message and status instead.
     */
    private fun parse(
        httpCode: Int,
        message: String = "",
        status: String = "",
        responseBody: String? = null
    ): SDMError {
        val moshi = MoshiHolder.moshi

        // A null body is read as an empty string. If decoding throws or gives null, the elvis
        // falls back to the given fields: for example, parse(503) yields SDMErrorResults("503",
        // "", "").
        return try {
            moshi.adapter(SDMError::class.java).fromJson(responseBody ?: "")
        } catch (e: Exception) {
            null
        } ?: SDMError(SDMError.SDMErrorResults(httpCode.toString(), message, status))
    }

    /**
     * The listener is called before the result is returned, so sendRequestAndIgnoreResponse, which
     * drops the result, still reports through this callback.
     */
    private fun returnError(
        camera: CameraMember,
        sdmError: SDMError,
        sdmErrorType: SdmErrorType
    ): NestResult.ErrorResult {
        val errorResult = NestResult.ErrorResult(sdmError, sdmErrorType)
        listener.onSdmError(sdmError, camera)

        return errorResult
    }

    private fun errorMessage(e: Exception): String {
        return "Error executing OkHttp request $e"
    }

    private fun unknownHostExceptionMessage(e: UnknownHostException): String {
        return "UnknownHostException while executing OkHttp request $e"
    }

    fun onNoConnection(camera: CameraMember) {
        listener.onCameraUpdated(camera)
    }

    /**
     * Blocks the calling thread. Without a camera argument, a new CameraMember wrapping an empty
     * CameraListItem is used for the callbacks.
     */
    fun <T> sendRequest(
        type: Class<T>,
        request: Request,
        camera: CameraMember = CameraMember(CameraListItem())
    ): NestResult<T> {

        var response: Response? = null

        return try {
            response = FirebasePerfOkHttpClient.execute(httpClient
                .newCall(request))

            // Despite its name, this holds any response body. string() consumes the stream, so it
            // is read once and reused on both branches.
            val sdmError: String? = response.body?.string()

            if (response.isSuccessful) {
                if (sdmError != null) {
                    val adapter = MoshiHolder.moshi.adapter(type)
                    // A JSON null literal decodes to null, which the unchecked cast passes into
                    // SuccessResult. A body that fails to decode throws into the generic catch and
                    // is reported as a 500 UNKNOWN_ERROR.
                    val body: T? = adapter.fromJson(sdmError)

                    listener.onSdmResponse(body, camera)

                    @Suppress("UNCHECKED_CAST")
                    NestResult.SuccessResult(body as T)
                } else {
                    // A success with no body becomes an error carrying only the code, such as
                    // "200".
                    returnError(camera, parse(response.code), SdmErrorType.SDM_ERROR)
                }
            } else returnError(
                camera,
                parse(response.code, responseBody = sdmError),
                SdmErrorType.SDM_ERROR
            )

        } catch (e: UnknownHostException) {
            // This catch must stay above the generic Exception catch. Otherwise a DNS failure
            // would be reported as a 500 instead of a 503 with NO_CONNECTION.
            Logger2.logDebugPii(unknownHostExceptionMessage(e))
            onNoConnection(camera)

            returnError(camera, parse(503), SdmErrorType.NO_CONNECTION)
        } catch (e: Exception) {
            Logger2.logError(errorMessage(e))

            returnError(camera, parse(500), SdmErrorType.UNKNOWN_ERROR)
        } finally {
            // Close response body
            try {
                // response is still null if execute threw.
                response?.close()
            } catch (e: IllegalStateException) {
                Logger2.logError("Error closing response in sendRequest: ${e.message}")
            }
        }
    }

    /**
     * Reads no body. A non-success code is reported from the code alone, and an unknown host
     * triggers only onCameraUpdated, not onSdmError.
     */
    fun sendRequestAndIgnoreResponse(request: Request, camera: CameraMember) {

        var response: Response? = null

        try {
            response = FirebasePerfOkHttpClient.execute(httpClient
                .newCall(request))

            if (!response.isSuccessful) {
                returnError(camera, parse(response.code), SdmErrorType.SDM_ERROR)
            }

        } catch (e: UnknownHostException) {
            Logger2.logVerbose(unknownHostExceptionMessage(e))
            onNoConnection(camera)
        } catch (e: Exception) {
            Logger2.logError(errorMessage(e))

            returnError(camera, parse(500), SdmErrorType.UNKNOWN_ERROR)
        } finally {
            // Close response body
            try {
                response?.close()
            } catch (e: IllegalStateException) {
                Logger2.logError("Error closing response in sendRequestAndIgnoreResponse: ${e.message}")
            }
        }
    }
}
