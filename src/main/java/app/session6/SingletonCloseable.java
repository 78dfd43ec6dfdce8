/*
 * Hands out one shared instance built at class load: getInstance ignores both its arguments, and
 * close does nothing, so closing it affects no other holder.
 */
package app.session6;

import java.io.Closeable;

public final class SingletonCloseable implements Closeable {

    private static final SingletonCloseable INSTANCE = new SingletonCloseable(false, null);
    public static SingletonCloseable getInstance(boolean booleanArgument, CallEventListener listener) { return INSTANCE; }
    private SingletonCloseable(boolean booleanArgument, ResourceHandle resourceHandle) { }
    @Override
    public final void close() { }
}
