/*
 * Binder interface with one callback, which SignInCallbacksStub invokes for transaction code 8.
 */
package app.signin;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

public interface ISignInCallbacks extends IInterface
{
    public abstract void onAccountResolved(zak zak);
}
