/*
 * Shared stateless function whose invoke returns ActionBarIcons.createDefault() each time it is
 * called.
 */
package app.scheduling;

import kotlin.jvm.functions.Function0;

class DefaultProvider implements Function0<Object> {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    public DefaultProvider() {
    }

    @Override
    public Object invoke() {
        return ActionBarIcons.createDefault();
    }
}
