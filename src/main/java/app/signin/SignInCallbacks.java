/*
 * Concrete stub whose one callback ignores the value it receives.
 */
package app.signin;

import com.google.android.gms.signin.internal.zak;

public class SignInCallbacks extends SignInCallbacksStub
{
    @Override
    public void onAccountResolved(zak zak)
    {
    }
}
