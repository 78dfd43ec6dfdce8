/*
 * Pairs a Google sign-in account with the Status of the attempt and returns each exactly as given,
 * so either may be null. Through getStatus it fulfils the Result contract.
 */
package signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;

public class SignInResult implements Result
{
    private GoogleSignInAccount account;
    
    private Status status;
    
    public SignInResult(GoogleSignInAccount signInAccount, Status status)
    {
        this.account = signInAccount;
        this.status = status;
    }
    
    public GoogleSignInAccount getAccount()
    {
        return this.account;
    }
    
    @Override
    public Status getStatus()
    {
        return this.status;
    }
}
