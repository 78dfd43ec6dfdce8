/*
 * Wraps an upstream Flow so each collection runs through a SignalQualityMapper built around the
 * downstream collector. collect follows the suspend-call convention: the suspension marker is
 * passed back unchanged so the caller suspends, and any other result becomes Unit.
 */
package positioning;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CollectorWrapFlow implements Flow {
    public final Flow upstream;

    public CollectorWrapFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.upstream.collect(new SignalQualityMapper(flowCollector), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
