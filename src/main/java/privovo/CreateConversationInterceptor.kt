/*
 * OkHttp interceptor for POST requests whose last path segment is message or file. A 403 reply
 * means the conversation does not exist yet. In that case the interceptor closes the failed
 * response and reads the conversation id from the fourth path segment. It then blocks on
 * createConversation and either returns an error response built from the failed result or replays
 * the request once.
 */
package privovo

import app.throttle.UuidParser
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import remoteapi.ErrorResponseInterceptor
import restapi.RestService
import java.util.logging.Level
import java.util.logging.Logger

class CreateConversationInterceptor(private val restService: RestService) : ErrorResponseInterceptor() {
    private val logger = Logger.getLogger(CreateConversationInterceptor::class.java.name)

    companion object ConversationInterceptorFactory {
        fun create(restService: RestService): CreateConversationInterceptor {
            return CreateConversationInterceptor(restService)
        }
    }

    override fun proceedRequest(chain: Interceptor.Chain): Response {
        val firstTry = chain.proceed(chain.request())
        // A 403 means the conversation does not exist yet: create it, then send the request again
        return if (firstTry.code == 403) {
            firstTry.close()
            logger.log(Level.INFO, "Auto-creating conversation due to send message statusCode: ${firstTry.code}")
            // getOrNull(3) gives null when the path has fewer than four segments. If no id is
            // parsed, creation is skipped but the request is still replayed.
            val conversationId = UuidParser.parse(firstTry.request.url.pathSegments.getOrNull(3))
            if (conversationId != null) {
                val refreshResponse: Result<Conversation> = runBlocking { restService.createConversation(conversationId) }
                if (refreshResponse !is Result.Success) return buildErrorResponse(refreshResponse, chain.request())
            }

            val retryResponse: Response = chain.proceed(chain.request())
            retryResponse
        }
        else {
            firstTry
        }
    }

    override fun shouldHandle(request: Request): Boolean {
        val pathSegment = request.url.pathSegments.last()
        // Other methods on these paths, and every other path, go through without handling.
        return if (pathSegment == "message" || pathSegment == "file") request.method == "POST" else false
    }
}
