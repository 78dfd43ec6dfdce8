/*
 * Collects a WrappedFlow through a UrnFilterCollector that receives the downstream collector and
 * this flow's key string. Each collect call creates a fresh wrapper. A suspension marker from
 * upstream is returned as is, while completion is reported as Unit.
 */
package positioning;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class KeyedFlow implements Flow {
    public final String key;
    public final WrappedFlow upstream;

    public KeyedFlow(WrappedFlow wrappedFlow, String str) {
        this.upstream = wrappedFlow;
        this.key = str;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.upstream.collect(new UrnFilterCollector(flowCollector, this.key), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
