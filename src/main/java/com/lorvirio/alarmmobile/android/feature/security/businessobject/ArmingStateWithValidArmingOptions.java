/*
 * Value object pairing an arming state with the options valid for it, where each entry in
 * optionsWithState also carries a selected flag. A separate, unexposed set of option enums is
 * derived lazily from that list by getOptions and cleared whenever the list is replaced. The list
 * is therefore the source for equality, hashing and Parcel transfer. The Parcel constructor goes
 * through setOptionsWithState, leaving the derived set to be rebuilt on first use.
 */
package com.lorvirio.alarmmobile.android.feature.security.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import arming.ArmingState;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import app.util3.CollectionKt;

import security.arming2.ArmingOption;

public class ArmingStateWithValidArmingOptions implements Parcelable, Serializable {
    /**
     * Derived cache of the enums in optionsWithState. It has no Expose or SerializedName
     * annotation and is left out of equals, hashCode and writeToParcel.
     */
    private Set<ArmingOption> options;

    @Expose
    @SerializedName("ArmingState")
    private ArmingState armingState;

    @Expose
    @SerializedName("ArmingOptionsWithState")
    private ArrayList<ArmingOptionWithState> optionsWithState;

    public ArmingStateWithValidArmingOptions() {
        options = new HashSet<>();
        optionsWithState = new ArrayList<>();
    }

    public ArmingStateWithValidArmingOptions copy() {
        return new ArmingStateWithValidArmingOptions(this);
    }

    /**
     * Rebuilds when the cache is null or empty, so an empty list triggers a rebuild on every call.
     * Duplicates collapse: entries for options A, B, A give {A, B}.
     */
    public Set<ArmingOption> getOptions() {
        if (CollectionKt.isNullOrEmpty(options)) {
            options = new HashSet<>();

            if(optionsWithState != null) {
                for (ArmingOptionWithState s : optionsWithState) {
                    options.add(s.getArmingOptionEnum());
                }
            }
        }

        return options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ArmingStateWithValidArmingOptions that = (ArmingStateWithValidArmingOptions) o;

        if(armingState != that.armingState) return false;

        // List equality depends on order, so the same options in a different order compare
        // unequal.
        return Objects.equals(optionsWithState, that.optionsWithState);
    }

    public ArrayList<ArmingOptionWithState> getOptionsWithState() {
        return optionsWithState;
    }

    public ArmingState getArmingState() {
        return armingState;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so this works before either field is set.
        int result = armingState != null ? armingState.hashCode() : 0;
        result = 31 * result + (optionsWithState != null ? optionsWithState.hashCode() : 0);
        return result;
    }

    public void setOptionsWithState(ArrayList<ArmingOptionWithState> optionsWithState) {
        // Clearing the cache forces the next getOptions call to rebuild it from the new list.
        this.options = null;
        this.optionsWithState = optionsWithState;
    }

    public void setArmingState(final int armingState) {
        this.armingState = ArmingState.fromValue(armingState);
    }

    public void setArmingState(final ArmingState armingState) {
        this.armingState = armingState;
    }

    public static final Parcelable.Creator<ArmingStateWithValidArmingOptions> CREATOR = new Parcelable.Creator<ArmingStateWithValidArmingOptions>() {
        @Override
        public ArmingStateWithValidArmingOptions createFromParcel(Parcel source) {
            return new ArmingStateWithValidArmingOptions(source);
        }

        @Override
        public ArmingStateWithValidArmingOptions[] newArray(int size) {
            return new ArmingStateWithValidArmingOptions[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // armingState must be non-null here. Only the state and the list are written, because the
        // derived set can be rebuilt.
        dest.writeInt(armingState.getValue());
        dest.writeTypedList(getOptionsWithState());
    }

    protected ArmingStateWithValidArmingOptions(Parcel in) {
        armingState = ArmingState.fromValue(in.readInt());

        ArrayList<ArmingOptionWithState> temp = new ArrayList<>();
        in.readTypedList(temp, ArmingOptionWithState.CREATOR);

        // Goes through the setter, so options stays null until getOptions rebuilds it.
        setOptionsWithState(temp);
    }

    public ArmingStateWithValidArmingOptions(ArmingStateWithValidArmingOptions copyThis) {
        this.armingState = copyThis.armingState;
        // The derived set gets a new HashSet holding the same enum values. Each list entry is
        // replaced by the result of copy(enum, selected).
        this.options = copyThis.options == null ? null : new HashSet<>(copyThis.options);
        if (copyThis.optionsWithState == null) {
            this.optionsWithState = null;
        } else {
            this.optionsWithState = new ArrayList<>();
            for (ArmingOptionWithState option : copyThis.optionsWithState) {
                this.optionsWithState.add(option.copy(option.getArmingOptionEnum(), option.isSelected()));
            }
        }
    }
}
