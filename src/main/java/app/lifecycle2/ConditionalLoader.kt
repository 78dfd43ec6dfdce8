/*
 * Chooses a template event stream from one boolean. True runs RemoteTemplateLoader with
 * StateEmitter before its first emission and ErrorEmitter handling upstream exceptions. False
 * yields one error event.
 */
package app.lifecycle2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart

class ConditionalLoader(
    private val source: RemoteTemplateViewModel,
    private val path: String,
) {
    fun load(value: Boolean): Flow<TemplateEvent> {
        return if (value) {
            flow(RemoteTemplateLoader(path, source))
                .onStart(StateEmitter())
                .catch(ErrorEmitter())
        } else {
            flowOf(ErrorEvent(Throwable("Can not load the SDKConfig")))
        }
    }
}
