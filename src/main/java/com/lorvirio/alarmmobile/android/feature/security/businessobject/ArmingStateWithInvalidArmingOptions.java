/*
 * Value object for one arming state and the set of options invalid for it, with value equality, a
 * deep copy and Parcel support. Parceling writes the state as its int value, followed by the
 * options as a typed array. The Parcel constructor reads them back in that order into a fresh
 * HashSet.
 */
package com.lorvirio.alarmmobile.android.feature.security.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import arming.ArmingState;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Pairs an arming state with the options that are invalid for it. The SerializedName names are the
 * keys used by the annotated serializer.
 */
public class ArmingStateWithInvalidArmingOptions implements Parcelable, Serializable {

    @Expose
    @SerializedName("ArmingState")
    private ArmingState armingState;

    @Expose
    @SerializedName("InvalidOptions")
    private Set<InvalidArmingOption> invalidOptions;

    public ArmingStateWithInvalidArmingOptions() {
        // Starts with an empty set rather than null. armingState stays null until setArmingState
        // is called.
        invalidOptions = new HashSet<>();
    }

    public ArmingStateWithInvalidArmingOptions copy() {
        // Goes through the copy constructor, which also copies each option.
        return new ArmingStateWithInvalidArmingOptions(this);
    }

    public ArmingState getArmingState() {
        return armingState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ArmingStateWithInvalidArmingOptions that = (ArmingStateWithInvalidArmingOptions) o;

        // Enum values compare by identity, so != is enough here.
        if(armingState != that.armingState) return false;

        // Set equality ignores order, so options added in different orders still compare equal.
        return Objects.equals(invalidOptions, that.invalidOptions);
    }

    public Set<InvalidArmingOption> getInvalidOptions() {
        return invalidOptions;
    }

    public void setArmingState(final int armingState) {
        this.armingState = ArmingState.fromValue(armingState);
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences both fields, so armingState and invalidOptions must be
        // non-null when hashing.
        int result = armingState.hashCode();
        result = 31 * result + invalidOptions.hashCode();
        return result;
    }

    public void setInvalidOptions(Set<InvalidArmingOption> options) {
        // Accepts any set, including null. writeToParcel and hashCode need it non-null.
        this.invalidOptions = options;
    }

    public static final Parcelable.Creator<ArmingStateWithInvalidArmingOptions> CREATOR = new Parcelable.Creator<ArmingStateWithInvalidArmingOptions>() {
        @Override
        public ArmingStateWithInvalidArmingOptions createFromParcel(Parcel source) {
            return new ArmingStateWithInvalidArmingOptions(source);
        }

        @Override
        public ArmingStateWithInvalidArmingOptions[] newArray(int size) {
            return new ArmingStateWithInvalidArmingOptions[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(armingState.getValue());
        // Set iteration order is unspecified, so the array order can vary between writes. The
        // reader collects everything back into a set, so the order does not matter.
        dest.writeTypedArray(invalidOptions.toArray(new InvalidArmingOption[invalidOptions.size()]), 0);
    }

    protected ArmingStateWithInvalidArmingOptions(Parcel in) {
        armingState = ArmingState.fromValue(in.readInt());

        invalidOptions = new HashSet<>();
        for (InvalidArmingOption o : in.createTypedArray(InvalidArmingOption.CREATOR)) {
            invalidOptions.add(o);
        }
    }

    public ArmingStateWithInvalidArmingOptions(ArmingStateWithInvalidArmingOptions copyThis) {
        armingState = copyThis.armingState;

        // A null set stays null rather than becoming empty. Each option is replaced by the result
        // of its copy call, rather than the same reference being reused.
        if (copyThis.invalidOptions == null) {
            invalidOptions = null;
        } else {
            invalidOptions = new HashSet<>();
            for (InvalidArmingOption option : copyThis.invalidOptions) {
                invalidOptions.add(option.copy(option.getInvalidOption()));
            }
        }
    }
}
