package auth.binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Object for communicating with remote auth service.
 */
public final class AuthServiceProxy extends BinderInterfaceBase implements IInterface {


    /**
     * Instantiate new object
     *
     * @param binder auth service's binder
     */
    AuthServiceProxy(IBinder binder) {
        // Fixed interface descriptor; the constructor is package-private, so only this package
        // creates proxies.
        super(binder, "com.google.android.gms.auth.api.internal.IAuthService");
    }
}
