/*
 * Rebuilds a zzdh from a SafeParcel: createFromParcel reads tagged fields up to the end position,
 * keeps defaults for absent fields and passes all nine values to the zzdh constructor.
 */
package app.location3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzdh;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Arrays are typed zzdh[] to match the objects this creator produces.
        return new zzdh[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.N(parcel);
        String stringValue = null;
        int firstInt = 0;
        short shortValue = 0;
        double firstDouble = 0.0;
        double secondDouble = 0.0;
        float floatValue = 0.0f;
        long longValue = 0;
        int secondInt = 0;
        // Unlike the other fields, an absent tag 9 leaves -1 rather than 0.
        int thirdInt = -1;
        // Each pass handles one field, and a repeated tag overwrites the earlier value; tags 4 and
        // 5 are read by the same z call, as tags 7 to 9 are by F.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.D(parcel);
            switch (SafeParcelReader.v(header)) {
                case 1:
                    stringValue = SafeParcelReader.p(parcel, header);
                    break;
                case 2:
                    longValue = SafeParcelReader.I(parcel, header);
                    break;
                case 3:
                    shortValue = SafeParcelReader.K(parcel, header);
                    break;
                case 4:
                    firstDouble = SafeParcelReader.z(parcel, header);
                    break;
                case 5:
                    secondDouble = SafeParcelReader.z(parcel, header);
                    break;
                case 6:
                    floatValue = SafeParcelReader.B(parcel, header);
                    break;
                case 7:
                    firstInt = SafeParcelReader.F(parcel, header);
                    break;
                case 8:
                    secondInt = SafeParcelReader.F(parcel, header);
                    break;
                case 9:
                    thirdInt = SafeParcelReader.F(parcel, header);
                    break;
                // Any tag outside 1 to 9 is passed to M instead of being stored.
                default:
                    SafeParcelReader.M(parcel, header);
                    break;
            }
        }
        SafeParcelReader.u(parcel, end);
        // Argument order differs from tag order: tag 7's int comes second, right after the string,
        // and tag 2's long comes seventh.
        return new zzdh(stringValue, firstInt, shortValue, firstDouble, secondDouble, floatValue, longValue, secondInt, thirdInt);
    }
}
