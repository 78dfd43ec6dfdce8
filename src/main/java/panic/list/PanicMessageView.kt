package panic.list

import app.controller.ViewCallbacks
import app.pritera.StandalonePanicMessageItem

/**
 * View contract for panic messages.
 */
public interface PanicMessageView : ViewCallbacks {

    /**
     * Handles the given panic messages.
     *
     * @param panicMessageItems List of panic messages
     */
    public fun showPriteRa(panicMessageItems: ArrayList<StandalonePanicMessageItem>?)
}
