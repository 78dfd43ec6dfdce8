package auth.binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base class for Binder proxies. Holds the remote binder and its interface descriptor.
 */
public class BinderInterfaceBase implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    /**
     * Instantiate new object
     * @param binder the remote binder
     * @param descriptor the interface descriptor
     */
    protected BinderInterfaceBase(final IBinder binder,
                               final String descriptor) {
        // Both values are fixed at construction and cannot change afterwards.
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Final, so every subclass returns exactly the binder passed to the constructor.
     */
    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
