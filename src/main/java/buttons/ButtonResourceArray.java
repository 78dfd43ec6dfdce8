package buttons;

import app.cache2.BoundedCache;
import app.util2.ArmingButtonResource;

/**
 * A fixed set of button resources keyed by the command id of each button; subclasses put them.
 */
public class ButtonResourceArray extends BoundedCache<ArmingButtonResource> {

    public ButtonResourceArray(final int initialCapacity) {
        super(initialCapacity);
    }
}
