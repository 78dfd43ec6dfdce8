/*
 * Receives incoming binder transactions and unpacks each known code's typed arguments from the
 * data parcel. Codes 3, 4, 6, 7 and 9 are read and checked for full consumption, but their values
 * are then dropped; only code 8 reaches onAccountResolved. Every handled code writes a
 * no-exception reply and returns true, while unknown codes return false without writing a reply.
 */
package app.signin;

import android.os.Parcel;

import app.binder.BaseBinder;
import app.binder.ParcelHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends BaseBinder implements ISignInCallbacks
{
    public SignInCallbacksStub()
    {
        // The descriptor handed to the base binder, kept verbatim as the remote interface name.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel data, Parcel reply, int flags)
    {
        switch (i)
        {
            default:
                return false;

            case 3:
            {
                ConnectionResult r = (ConnectionResult) ParcelHelper.readTypedObject(data, ConnectionResult.CREATOR);
                zaa za = (zaa) ParcelHelper.readTypedObject(data, zaa.CREATOR);
                // Each case finishes reading the parcel before it breaks out of the switch.
                ParcelHelper.ensureFullyRead(data);
                break;
            }

            case 4:
            {
                Status s = (Status) ParcelHelper.readTypedObject(data, Status.CREATOR);
                ParcelHelper.ensureFullyRead(data);
                break;
            }

            case 6:
            {
                Status s = (Status) ParcelHelper.readTypedObject(data, Status.CREATOR);
                ParcelHelper.ensureFullyRead(data);
                break;
            }

            case 7:
            {
                Status s = (Status) ParcelHelper.readTypedObject(data, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelHelper.readTypedObject(data, GoogleSignInAccount.CREATOR);
                ParcelHelper.ensureFullyRead(data);
                break;
            }

            case 8:
            {
                zak zak1 = (zak) ParcelHelper.readTypedObject(data, zak.CREATOR);
                ParcelHelper.ensureFullyRead(data);
                // The one case that forwards its argument; reading is complete before the callback
                // runs.
                onAccountResolved(zak1);
                break;
            }

            case 9:
            {
                zag zag1 = (zag) ParcelHelper.readTypedObject(data, zag.CREATOR);
                ParcelHelper.ensureFullyRead(data);
                break;
            }
        }
        // Written for every handled code, including those whose arguments are discarded.
        reply.writeNoException();
        return true;
    }
}
