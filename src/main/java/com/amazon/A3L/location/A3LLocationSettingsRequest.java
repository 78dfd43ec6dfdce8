/*
 * Describes a location-settings check: a list of A3LLocationRequest objects plus two booleans,
 * alwaysShow and needBle. An instance is created either by Builder.build, where the private
 * constructor reads the builder's fields through its static accessors, or from a Parcel. In the
 * Parcel the list comes first, then alwaysShow as an int, then needBle as an int. equals needs the
 * exact same class and compares the lists element by element in order, and hashCode uses the same
 * three values.
 */
package com.amazon.A3L.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class A3LLocationSettingsRequest implements Parcelable {
    private final boolean alwaysShow;
    private final boolean needBle;
    private final List<A3LLocationRequest> requests;
    public static final Parcelable.Creator<A3LLocationSettingsRequest> CREATOR = new Parcelable.Creator<A3LLocationSettingsRequest>() {
        @Override
        public A3LLocationSettingsRequest createFromParcel(Parcel parcel) {
            return new A3LLocationSettingsRequest(parcel);
        }

        @Override
        public A3LLocationSettingsRequest[] newArray(int i) {
            return new A3LLocationSettingsRequest[i];
        }
    };

    /**
     * Returns the stored list object itself, not a copy.
     */
    public List<A3LLocationRequest> getRequests() {
        return this.requests;
    }

    public boolean isAlwaysShow() {
        return this.alwaysShow;
    }

    public boolean isNeedBle() {
        return this.needBle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass() is compared rather than using instanceof, so an instance of a subclass is
        // never equal to an instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        A3LLocationSettingsRequest a3LLocationSettingsRequest = (A3LLocationSettingsRequest) obj;
        return this.alwaysShow == a3LLocationSettingsRequest.alwaysShow && this.needBle == a3LLocationSettingsRequest.needBle && this.requests.equals(a3LLocationSettingsRequest.requests);
    }

    public int hashCode() {
        return Objects.hash(this.requests, Boolean.valueOf(this.alwaysShow), Boolean.valueOf(this.needBle));
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The order written here (list, alwaysShow, needBle) is the order the Parcel constructor
        // reads.
        parcel.writeList(this.requests);
        parcel.writeInt(this.alwaysShow ? 1 : 0);
        parcel.writeInt(this.needBle ? 1 : 0);
    }

    A3LLocationSettingsRequest(Parcel parcel) {
        // The list is created empty and assigned before readList fills it. This class's
        // ClassLoader is passed so that the list's element classes can be resolved.
        ArrayList arrayList = new ArrayList();
        this.requests = arrayList;
        parcel.readList(arrayList, A3LLocationSettingsRequest.class.getClassLoader());
        boolean z = false;
        // Only the int 1 counts as true, so any other value, such as 2 or -1, reads as false for
        // both flags.
        this.alwaysShow = parcel.readInt() == 1;
        this.needBle = parcel.readInt() == 1 ? true : z;
    }

    private A3LLocationSettingsRequest(Builder builder) {
        // The built request keeps a reference to the builder's own list object. Every request
        // built from the same builder therefore shares that one list.
        this.requests = Builder.getRequests(builder);
        this.alwaysShow = Builder.isAlwaysShowSet(builder);
        this.needBle = Builder.isNeedBleSet(builder);
    }

    /**
     * Both flags default to false and the request list starts empty. Each setter returns the
     * builder so calls can be chained.
     */
    public static class Builder {
        private final List<A3LLocationRequest> requests = new ArrayList();
        private boolean alwaysShow = false;
        private boolean needBle = false;

        static boolean isAlwaysShowSet(Builder builder) {
            return builder.alwaysShow;
        }

        static List getRequests(Builder builder) {
            return builder.requests;
        }

        static boolean isNeedBleSet(Builder builder) {
            return builder.needBle;
        }

        public A3LLocationSettingsRequest build() {
            return new A3LLocationSettingsRequest(this);
        }

        public Builder setAlwaysShow(boolean z) {
            this.alwaysShow = z;
            return this;
        }

        public Builder setNeedBle(boolean z) {
            this.needBle = z;
            return this;
        }
    }
}
