/*
 * Passes collection of an upstream Flow through a ResolvedFilterCollector that wraps the
 * downstream collector. The suspension marker goes back to the caller untouched so the coroutine
 * suspends; any other outcome is reported as Unit.
 */
package positioning;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ProxyFlow implements Flow {
    public final Flow upstream;

    public ProxyFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.upstream.collect(new ResolvedFilterCollector(flowCollector), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
