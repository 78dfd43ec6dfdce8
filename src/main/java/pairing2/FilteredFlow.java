/*
 * Collecting this flow collects the ForwardingFlow, with the downstream collector wrapped in a
 * NetworkInfoCollector that also gets the mapper and the item list. If the source suspends, the
 * suspension marker is returned so the caller resumes later; otherwise the result is
 * Unit2.INSTANCE.
 */
package pairing2;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import lang.Unit2;
import coroutine.Continuation;
import coroutine.IntrinsicsKt;

public final class FilteredFlow implements Flow<Object> {
    public final ForwardingFlow source;
    public final ThreadNetworkHelper mapper;
    public final List items;

    public FilteredFlow(final ForwardingFlow source, final ThreadNetworkHelper mapper, final List items) {
        this.source = source;
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, final Continuation continuation) {
        final Object collect = this.source.collect(new NetworkInfoCollector(flowCollector, this.mapper, this.items), continuation);
        return (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? collect : Unit2.INSTANCE;
    }
}
