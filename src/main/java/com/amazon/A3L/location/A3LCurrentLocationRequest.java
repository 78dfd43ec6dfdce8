/*
 * An immutable set of four current-location request values (maxAge, flags, accuracy, duration)
 * that can be passed between Android components as a Parcel. The Parcel constructor and
 * writeToParcel must use the same order: long maxAge, int flags, int accuracy, long duration.
 * equals and hashCode both use all four fields, so they agree. toString always shows the accuracy,
 * and shows maxAge and duration only when they are not Long.MAX_VALUE and flags only when they are
 * not zero.
 */
package com.amazon.A3L.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import formatters.AccuracyFormatter;
import app.time3.DurationFormatter;
import formatters.FlagsFormatter;

public class A3LCurrentLocationRequest implements Parcelable {
    private final int accuracy;
    private final long duration;
    private final int flags;
    private final long maxAge;
    /**
     * Android rebuilds instances through this public static CREATOR. createFromParcel uses the
     * package-private Parcel constructor, and newArray returns an array of i null slots.
     */
    public static final Parcelable.Creator<A3LCurrentLocationRequest> CREATOR = new Parcelable.Creator<A3LCurrentLocationRequest>() {
        @Override
        public A3LCurrentLocationRequest createFromParcel(Parcel parcel) {
            return new A3LCurrentLocationRequest(parcel);
        }

        @Override
        public A3LCurrentLocationRequest[] newArray(int i) {
            return new A3LCurrentLocationRequest[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The reads must follow writeToParcel's order exactly. Moving one of them would shift every
     * later read, because longs and ints have different widths.
     */
    A3LCurrentLocationRequest(Parcel parcel) {
        this.maxAge = parcel.readLong();
        this.flags = parcel.readInt();
        this.accuracy = parcel.readInt();
        this.duration = parcel.readLong();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof A3LCurrentLocationRequest)) {
            return false;
        }
        A3LCurrentLocationRequest a3LCurrentLocationRequest = (A3LCurrentLocationRequest) obj;
        return this.maxAge == a3LCurrentLocationRequest.maxAge && this.flags == a3LCurrentLocationRequest.flags && this.accuracy == a3LCurrentLocationRequest.accuracy && this.duration == a3LCurrentLocationRequest.duration;
    }

    public int hashCode() {
        return Objects.hash(Long.valueOf(this.maxAge), Integer.valueOf(this.flags), Integer.valueOf(this.accuracy), Long.valueOf(this.duration));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append('[');
        sb.append(AccuracyFormatter.format(this.accuracy));
        // A maxAge or duration of Long.MAX_VALUE is left out of the text. For example, a duration
        // of 5000 appends ", duration=5000ms", and the raw number is printed with no formatter.
        if (this.maxAge != Long.MAX_VALUE) {
            sb.append(", maxAge=");
            sb.append(DurationFormatter.format(this.maxAge));
        }
        if (this.duration != Long.MAX_VALUE) {
            sb.append(", duration=");
            sb.append(this.duration);
            sb.append("ms");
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
        // The write order is the layout that the Parcel constructor reads back.
        parcel.writeLong(this.maxAge);
        parcel.writeInt(this.flags);
        parcel.writeInt(this.accuracy);
        parcel.writeLong(this.duration);
    }
}
