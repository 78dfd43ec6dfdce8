/*
 * An immutable pair of last-location request values, maxAge and flags, that travels between
 * Android components as a Parcel. It is read and written in the fixed order long maxAge, then int
 * flags. equals and hashCode both use exactly these two fields, and toString leaves out a maxAge
 * of Long.MAX_VALUE and flags of zero.
 */
package com.amazon.A3L.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.time3.DurationFormatter;
import formatters.FlagsFormatter;

public class A3LLastLocationRequest implements Parcelable {
    private final int flags;
    private final long maxAge;
    /**
     * CREATOR is the static hook that Android calls to rebuild an instance, and it goes through
     * the Parcel constructor. newArray gives i null slots.
     */
    public static final Parcelable.Creator<A3LLastLocationRequest> CREATOR = new Parcelable.Creator<A3LLastLocationRequest>() {
        @Override
        public A3LLastLocationRequest createFromParcel(Parcel parcel) {
            return new A3LLastLocationRequest(parcel);
        }

        @Override
        public A3LLastLocationRequest[] newArray(int i) {
            return new A3LLastLocationRequest[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The read order must match writeToParcel: the long first, then the int. If the two were
     * swapped, both values would come back garbled.
     */
    A3LLastLocationRequest(Parcel parcel) {
        this.maxAge = parcel.readLong();
        this.flags = parcel.readInt();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof A3LLastLocationRequest)) {
            return false;
        }
        A3LLastLocationRequest a3LLastLocationRequest = (A3LLastLocationRequest) obj;
        return this.maxAge == a3LLastLocationRequest.maxAge && this.flags == a3LLastLocationRequest.flags;
    }

    public int hashCode() {
        return Objects.hash(Long.valueOf(this.maxAge), Integer.valueOf(this.flags));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append('[');
        // Each part appears only when its field holds something other than its default,
        // Long.MAX_VALUE for maxAge or 0 for flags.
        if (this.maxAge != Long.MAX_VALUE) {
            sb.append("maxAge=");
            sb.append(DurationFormatter.format(this.maxAge));
        }
        if (this.flags != 0) {
            sb.append(", ");
            sb.append(FlagsFormatter.format(this.flags));
        }
        sb.append(']');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.maxAge);
        parcel.writeInt(this.flags);
    }
}
