/*
 * Wraps an upstream Flow so that each collection sends its values through a MappingCollector built
 * around the downstream collector. When upstream collection ends, it returns Unit, or the
 * suspension marker if collection suspended.
 */
package app.lifecycle2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class FlowFilter implements Flow {
    public final Flow upstream;

    public FlowFilter(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector stateFlow, kotlin.coroutines.Continuation continuation) {
        Object o = upstream.collect(new MappingCollector(stateFlow), continuation);
        // The COROUTINE_SUSPENDED marker passes through untouched; anything else becomes Unit.INSTANCE.
        if (o == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return o;
        }
        return Unit.INSTANCE;
    }
}
