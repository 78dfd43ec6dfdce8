package app.flow.publisher

import java.util.concurrent.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import reactivestreams.c_2
import tj1.h

/**
 * The receiver is fully qualified because the Flow import names the JDK publisher interface.
 */
fun <T : Any?> kotlinx.coroutines.flow.Flow<T>.flowToPublisher(context: CoroutineContext = EmptyCoroutineContext): Flow.Publisher<T?> {
    return c_2.a(h.a(this, context))
}
