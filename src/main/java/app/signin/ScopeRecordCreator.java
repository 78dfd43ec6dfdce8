/*
 * Rebuilds a zag from a safe-parcel stream: field 1 is read as a string list, field 2 as a string,
 * and any other field id is skipped, so extra fields from the writer do not break parsing.
 */
package app.signin;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class ScopeRecordCreator
    implements android.os.Parcelable.Creator
{

    public ScopeRecordCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> list = null;
        String s = null;
        // i is the end position of this object, taken from the header check above.
        while (parcel.dataPosition() < i)
        {
            int j = SafeParcelReader.readHeader(parcel);
            int l = SafeParcelReader.getFieldId(j);
            if (l != 1)
            {
                if (l != 2)
                {
                    SafeParcelReader.skipUnknownField(parcel, j);
                    continue;
                }
                s = SafeParcelReader.createString(parcel, j);
                continue;
            }
            list = SafeParcelReader.createStringList(parcel, j);
        }
        // Throws if reading stopped anywhere other than the object's end; a field that never
        // appeared is passed to zag as null.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new zag(list, s);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new zag[i];
    }
}
