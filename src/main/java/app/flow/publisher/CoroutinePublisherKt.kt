/*
 * Adapts a coroutine producer block into a JDK Flow.Publisher by building a Reactive Streams
 * publisher with publish and converting it through FlowAdapters.
 */
package app.flow.publisher

import java.util.concurrent.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.reactive.publish
import org.reactivestreams.FlowAdapters

fun <T : Any?> coroutinePublisher(context: CoroutineContext = EmptyCoroutineContext, block: suspend ProducerScope<T?>.() -> Unit): Flow.Publisher<T?> {
    return FlowAdapters.toFlowPublisher(publish(context, block))
}
