/*
 * Converts a Kotlin coroutine Flow into a JDK Flow.Publisher: asPublisher yields a Reactive
 * Streams publisher that collects in context, which FlowAdapters then converts.
 */
package app.flow.publisher

import java.util.concurrent.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.FlowAdapters

fun <T : Any> kotlinx.coroutines.flow.Flow<T>.flowToPublisher(context: CoroutineContext = EmptyCoroutineContext): Flow.Publisher<T?> {
    return FlowAdapters.toFlowPublisher(this.asPublisher(context))
}
