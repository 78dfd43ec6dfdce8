/*
 * Card base that answers polling queries from the list returned by getPollingIds, which this class
 * does not define, and requires each subclass to build a payload of type S.
 */
package app.ui.card;

import app.cache2.BoundedCache;
import app.sensor.SensorStateContract;
import app.util3.DataConsumer;

abstract public class AbstractPollingCardItem<T, R extends BoundedCache, S> extends AbstractCardItem<T, R, S>
        implements SensorStateContract {

    public AbstractPollingCardItem(int iconRes, boolean enabled, DataConsumer primaryAction,
                                   DataConsumer secondaryAction, DataConsumer tertiaryAction,
                                   T data, R style, boolean visible) {
        // Reorders the arguments into the parent's order, with data and style first.
        super(data, style, iconRes, enabled, primaryAction, secondaryAction, tertiaryAction, visible);
    }

    /**
     * True when the list holds at least one id.
     */
    @Override
    public boolean hasPollingIds() {
        return getPollingIds().size() > 0;
    }

    /**
     * The int id is boxed for the contains lookup, so the list is matched by Integer equality.
     */
    @Override
    public boolean isPolling(int id) {
        return getPollingIds().contains(id);
    }

    abstract protected S createPayload();
}
