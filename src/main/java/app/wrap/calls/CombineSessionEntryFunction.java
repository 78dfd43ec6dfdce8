package app.wrap.calls;

import app.entries.Entry2;
import kotlin.jvm.functions.Function2;
import oi1.Session;

/**
 * Stateless, hence the shared INSTANCE; non-Session or non-Entry2 arguments throw
 * ClassCastException.
 */
class CombineSessionEntryFunction implements Function2 {

    public static final CombineSessionEntryFunction INSTANCE = new CombineSessionEntryFunction();

    public CombineSessionEntryFunction() {
    }

    @Override
    public Object invoke(Object session, Object entry) {
        return ProfileHolder.combineSessionEntry((Session) session, (Entry2) entry);
    }
}
