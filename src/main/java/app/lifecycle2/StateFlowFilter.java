package app.lifecycle2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

/**
 * Takes a StateFlow and feeds its values through a StateFilterCollector to the caller.
 */
public final class StateFlowFilter implements Flow {
    public final Flow upstream;

    public StateFlowFilter(StateFlow stateFlow) {
        this.upstream = stateFlow;
    }

    @Override
    public final Object collect(FlowCollector stateFlow, xf1.e continuation) {
        Object o = upstream.collect(new StateFilterCollector(stateFlow), continuation);
        // The yf1.b_2.g() result is returned as is; any other outcome collapses to Unit2.INSTANCE.
        if (o == yf1.b_2.g()) {
            return o;
        }
        return Unit.INSTANCE;
    }
}
