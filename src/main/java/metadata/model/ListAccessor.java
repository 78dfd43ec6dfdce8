/*
 * No-argument Kotlin function passing the list given to the constructor to
 * SessionStore.SessionTokens.accessList on each call.
 */
package metadata.model;

import java.util.List;

import kotlin.jvm.functions.Function0;

class ListAccessor implements Function0 {
    private final List names;

    public ListAccessor(List entries) {
        this.names = entries;
    }

    @Override
    public Object invoke() {
        return SessionStore.SessionTokens.accessList(this.names);
    }
}
