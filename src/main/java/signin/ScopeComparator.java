/*
 * Orders Google Sign-In Scope objects by comparing their scope URI strings lexicographically.
 * Callers use the one shared INSTANCE, because the constructor is private.
 */
package signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator<Scope>
{
    public static final ScopeComparator INSTANCE = new ScopeComparator();
    
    private ScopeComparator()
    {
    }
    
    @Override
    public final int compare(Scope first, Scope second)
    {
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        // For example, a scope with URI "email" sorts before one with "profile". A null URI on
        // either side throws NullPointerException.
        return first.getScopeUri().compareTo(((Scope) second).getScopeUri());
    }
}
