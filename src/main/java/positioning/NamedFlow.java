/*
 * Collects any upstream Flow through a DeviceNetworkInfoCollector given the downstream collector
 * and the stored tag. When the upstream collect suspends, its marker is passed back unchanged;
 * otherwise collect returns Unit.
 */
package positioning;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class NamedFlow implements Flow {
    public final String tag;
    public final Flow upstream;

    public NamedFlow(Flow flow, String str) {
        this.upstream = flow;
        this.tag = str;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.upstream.collect(new DeviceNetworkInfoCollector(flowCollector, this.tag), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
