/*
 * Collects a ProxyFlow through a MapCollector around the downstream collector. Values therefore
 * pass through the ProxyFlow's ResolvedFilterCollector, then this MapCollector, before reaching
 * the caller. A suspension marker is returned unchanged; completion yields Unit.
 */
package positioning;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class WrappedFlow implements Flow {
    public final ProxyFlow upstream;

    public WrappedFlow(ProxyFlow proxyFlow) {
        this.upstream = proxyFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.upstream.collect(new MapCollector(flowCollector), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
