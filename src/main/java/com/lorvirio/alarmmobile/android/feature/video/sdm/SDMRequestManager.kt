/*
 * Runs blocking OkHttp calls through the Firebase Performance wrapper and reports each outcome to
 * the SDMRequestListener given at construction. sendRequest parses a successful body with Moshi
 * into the requested type, passes it to onSuccess and returns NetworkResult.Success. Failures
 * become an SDMError, built from the HTTP status or parsed from the error body, and go through
 * error(), which calls onFailure and returns NetworkResult.Error. An unknown host also triggers
 * onNoConnection, and every response is closed in a finally block.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import app.camera2.CameraMember
import app.util3.MoshiHolder
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.core.util.BaseLogger
import app.camera.callback.SdmErrorType as NetworkErrorTypeEnum
import app.util2.AppFlagsProvider
import app.util4.NetworkHelper
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.net.UnknownHostException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class SDMRequestManager(private val listener: SDMRequestListener) {
    /**
     * One client per manager, shared by both send methods.
     */
    private val httpClient: OkHttpClient = NetworkHelper.getDefaultClient(AppFlagsProvider())

    /**
     * Successful calls are silent here: the listener hears only about failures.
     */
    fun sendRequestAndIgnoreResponse(
        request: Request,
        camera: CameraMember
    ) {
        var resultResponse: Response? = null
        try {
            resultResponse = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
            if (resultResponse.isSuccessful) {
                // No-op.  This function is only used for fire-and-forget calls.
            } else {
                error(camera, customSDMError(resultResponse.code), NetworkErrorTypeEnum.SDM_ERROR)
            }
        } catch (e: UnknownHostException) {
            BaseLogger.d("UnknownHostException while executing OkHttp request $e")
            // Unlike sendRequest, this path calls only onNoConnection, not onFailure.
            onNoConnection(camera)
        } catch (e: Exception) {
            BaseLogger.w("Error executing OkHttp request $e")
            error(camera, customSDMError(500), NetworkErrorTypeEnum.UNKNOWN_ERROR)
        } finally {
            try {
                resultResponse?.close()
            } catch (e: IllegalStateException) {
                // Suppress with warning
                BaseLogger.w("Error closing response in sendRequestAndIgnoreResponse: ${e.message}")
            }
        }
    }

    fun <T> sendRequest(
        type: Class<T>,
        request: Request,
        camera: CameraMember = CameraMember(CameraListItem())
    ): NetworkResult<T> {
        var resultResponse: Response? = null
        try {
            resultResponse = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
            // The body is read before the status check so that a failure body can be parsed into
            // an SDMError. string() consumes the body, so it is read only once.
            val resultString = resultResponse.body?.string()
            if (resultResponse.isSuccessful) {
                if (resultString != null) {
                    // A malformed body makes Moshi throw, which lands in the generic catch and is
                    // reported as 500 UNKNOWN_ERROR. A JSON null body yields a null model.
                    val model = MoshiHolder.moshi.adapter(type).fromJson(resultString)
                    listener.onSuccess(model, camera)
                    return NetworkResult.Success(model)
                } else {
                    // A 2xx response without a body counts as an SDM error. For example, a 200
                    // with no body gives error code "200".
                    return error(
                        camera,
                        customSDMError(resultResponse.code),
                        NetworkErrorTypeEnum.SDM_ERROR
                    )
                }
            } else {
                // For example, a 404 with a JSON error body is parsed from that body. A 404 with
                // an empty body falls back to code "404".
                return error(
                    camera,
                    customSDMError(resultResponse.code, "", "", resultString),
                    NetworkErrorTypeEnum.SDM_ERROR
                )
            }
        } catch (e: UnknownHostException) {
            BaseLogger.d("UnknownHostException while executing OkHttp request $e")
            onNoConnection(camera)
            // The listener receives onNoConnection and then onFailure with a 503 NO_CONNECTION
            // error.
            return error(
                camera,
                customSDMError(503),
                NetworkErrorTypeEnum.NO_CONNECTION
            )
        } catch (e: Exception) {
            BaseLogger.w("Error executing OkHttp request $e")
            return error(
                camera,
                customSDMError(500),
                NetworkErrorTypeEnum.UNKNOWN_ERROR
            )
        } finally {
            try {
                // This runs even after a return inside try. A close failure is logged rather than
                // allowed to replace the result.
                resultResponse?.close()
            } catch (e: IllegalStateException) {
                // Suppress with warning
                BaseLogger.w("Error closing response in sendRequest: ${e.message}")
            }
        }
    }

    @Suppress("SameParameterValue")
    private fun error(
        model: CameraMember,
        e: SDMError,
        nete: NetworkErrorTypeEnum
    ): NetworkResult.Error {
        // Returning the error lets callers notify the listener and produce their result in one
        // expression.
        val err = NetworkResult.Error(e, nete)
        listener.onFailure(e, model)
        return err
    }

    /**
     * When the body parses, its contents replace errorCode, reason and detail entirely; those
     * three are used only in the fallback.
     */
    private fun customSDMError(
        errorCode: Int,
        reason: String = "",
        detail: String = "",
        body: String? = null
    ): SDMError {
        // A body that is not a JSON error object, or that parses to null, falls back to the
        // error built from the code.
        val adapter = MoshiHolder.moshi.adapter(SDMError::class.java)
        // Parse the error body when there is one, otherwise build the error from the code
        val error = body?.takeIf { it.isNotEmpty() }?.let {
            try {
                adapter.fromJson(it)
            } catch (e: Exception) {
                BaseLogger.w("Error parsing SDM error body $e")
                null
            }
        }
            ?: SDMError(
                SDMError.SDMErrorResults(
                    errorCode.toString(),
                    reason,
                    detail
                )
            )
        return error
    }

    fun onNoConnection(camera: CameraMember) {
        // Public so that callers outside the send methods can report a lost connection the same
        // way.
        listener.onNoConnection(camera)
    }
}
