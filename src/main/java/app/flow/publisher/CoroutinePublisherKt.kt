package app.flow.publisher

import java.util.concurrent.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.ProducerScope
import reactivestreams.c_2
import tj1.f

/**
 * Returns a JDK java.util.concurrent.Flow.Publisher of nullable elements, not a kotlinx Flow.
 */
fun <T : Any?> coroutinePublisher(context: CoroutineContext = EmptyCoroutineContext, block: suspend ProducerScope<T?>.() -> Unit): Flow.Publisher<T?> {
    return c_2.a(f.d(context, block))
}
