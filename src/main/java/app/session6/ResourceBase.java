/*
 * A package-private Closeable whose close() does nothing at all.
 */
package app.session6;

import java.io.Closeable;

class ResourceBase implements Closeable {

    @Override
    public void close() { }
}
