/*
 * Wraps one availability flag so it can be sent as a Parcel, where it is stored as a single byte.
 * Writing produces 1 or 0. Reading treats any nonzero byte as true, so a byte of 2 also comes back
 * as available.
 */
package com.amazon.A3L.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class A3LLocationAvailability implements Parcelable {
    private final boolean available;
    public static final Parcelable.Creator<A3LLocationAvailability> CREATOR = new Parcelable.Creator<A3LLocationAvailability>() {
        @Override
        public A3LLocationAvailability createFromParcel(Parcel parcel) {
            return new A3LLocationAvailability(parcel);
        }

        @Override
        public A3LLocationAvailability[] newArray(int i) {
            return new A3LLocationAvailability[i];
        }
    };

    public boolean isAvailable() {
        return this.available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    A3LLocationAvailability(Parcel parcel) {
        // Any nonzero byte counts as true, not only 1.
        this.available = parcel.readByte() != 0;
    }

    public boolean equals(Object obj) {
        // A null argument fails the instanceof test and returns false. Two instances are equal
        // exactly when their flags match.
        if (!(obj instanceof A3LLocationAvailability)) {
            return false;
        }
        return ((A3LLocationAvailability) obj).available == this.available;
    }

    public int hashCode() {
        // The hash comes from a one-element array holding the flag, so equal instances always hash
        // the same.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.available)});
    }

    public String toString() {
        return "LocationAvailability[" + isAvailable() + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(this.available ? (byte) 1 : (byte) 0);
    }
}
