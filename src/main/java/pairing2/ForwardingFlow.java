/*
 * Collects the wrapped flow through a ResolvedEmitCollector around the downstream collector. It
 * returns the suspension marker when collection suspends and Unit2.INSTANCE when collection
 * completes directly.
 */
package pairing2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import lang.Unit2;
import coroutine.Continuation;
import coroutine.IntrinsicsKt;

public final class ForwardingFlow implements Flow<Object> {
    public final Flow source;

    public ForwardingFlow(final Flow source) {
        this.source = source;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, final Continuation continuation) {
        final Object collect = this.source.collect(new ResolvedEmitCollector(flowCollector), continuation);
        return (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? collect : Unit2.INSTANCE;
    }
}
