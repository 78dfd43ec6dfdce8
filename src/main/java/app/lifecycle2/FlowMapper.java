package app.lifecycle2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

/**
 * Wraps the caller's collector in a StateMappingCollector before collecting upstream.
 */
public final class FlowMapper implements Flow {
    public final Flow upstream;

    public FlowMapper(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector stateFlow, xf1.e continuation) {
        Object o = upstream.collect(new StateMappingCollector(stateFlow), continuation);
        // The yf1.b_2.g() result passes through untouched; anything else becomes Unit2.INSTANCE.
        if (o == yf1.b_2.g()) {
            return o;
        }
        return Unit.INSTANCE;
    }
}
