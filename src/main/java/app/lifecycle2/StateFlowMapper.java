/*
 * Exposes a StateFlow as a plain Flow whose collection passes each upstream value through a
 * FlagFilterCollector built around the downstream collector. When upstream collection ends, it
 * returns Unit, or the suspension marker if collection suspended.
 */
package app.lifecycle2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

public final class StateFlowMapper implements Flow {
    public final Flow upstream;

    public StateFlowMapper(StateFlow stateFlow) {
        this.upstream = stateFlow;
    }

    @Override
    public final Object collect(FlowCollector stateFlow, kotlin.coroutines.Continuation continuation) {
        Object o = upstream.collect(new FlagFilterCollector(stateFlow), continuation);
        // The COROUTINE_SUSPENDED marker is returned as is; any other outcome collapses to Unit.INSTANCE.
        if (o == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return o;
        }
        return Unit.INSTANCE;
    }
}
