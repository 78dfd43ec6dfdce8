/*
 * Converts a suspending Retrofit call into a NamiDataResult for subclasses. A successful response
 * with a non-null body becomes Success, while thrown errors, a null body or a failed status become
 * Error.
 */
package app.jobs

import ai.nami.sdk.data.common.NamiDataException
import ai.nami.sdk.data.common.NamiDataResult
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import org.json.JSONObject
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

abstract class ApiCallWrapper {

    internal suspend fun <T> callApi(
        block: suspend () -> Response<T>
    ): NamiDataResult<T> {
        // Any Throwable from block except cancellation is returned as Error; cancellation is rethrown.
        val r = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return NamiDataResult.Error(e)
        }
        return if (r.isSuccessful) {
            val body = r.body()
            if (body == null) {
                // 처리불가
                NamiDataResult.Error(NamiDataException(code = 998))
            } else
                NamiDataResult.Success(body)
        } else {
            val httpResponseBody = r.errorBody()
            val raw = httpResponseBody?.string() ?: ""
            // An error body holding a JSON object with an "error" key supplies the message, so
            // {"error":"denied"} gives "denied". Empty or non-JSON text makes JSONObject throw,
            // and the response's HTTP message is used instead.
            val errorMessage = try {
                JSONObject(raw).takeIf { it.has("error") }?.getString("error")
            } catch (ignored: Exception) {
                null
            }
            // Status 900 yields a PairingError with SessionExpired. Every other failed status
            // yields a NamiDataException carrying the message, the status code and the raw body
            // text.
            NamiDataResult.Error(
                if (r.code() == 900) PairingError(
                    code = PairingErrorCode.SessionExpired,
                    errorMessage = errorMessage ?: r.message()
                )
                else NamiDataException(
                    errorMessage ?: r.message(),
                    r.code(),
                    raw
                )
            )
        }
    }

}
