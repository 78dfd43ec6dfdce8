/*
 * Holds one partition's arming state as received from the web service: status, arming mode, valid
 * and invalid arming options, bypasses, cancel-code arming type, smart-arming state and flags. It
 * is Parcelable, and writeToParcel and the Parcel constructor must keep exactly the same field
 * order. It also serves as a menu and switch item: getIndex, getLabel and getName expose status
 * and title, and isEnabled reports the ready flag. findValidOption and findInvalidOption look up
 * option sets by arming state, and copyWithoutState builds a filtered copy of the valid options.
 */
package com.lorvirio.alarmmobile.android.feature.security.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingOptionWithState;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateBypass;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithInvalidArmingOptions;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithValidArmingOptions;
import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.RaldeToStateModel;

import app.cancel.CancelCode;
import app.device2.IdentifiedEntity;
import app.model2.MenuItem2;
import app.model2.Switchable;
import app.model4.ProvisioningEntry;

import arming.ArmingState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import security.arming2.ArmingOption;

/**
 * Equality and hashing cover every field except title, plus the identity fields of the superclass.
 */
public class ArmingStateItem extends IdentifiedEntity implements Parcelable, MenuItem2, Switchable {
    /**
     * GetSecuritySystemListResponse uses this value as the key of its by-id lookup map.
     */
    private int armingMode;
    private boolean enabled;
    private String title;
    private ArmingState status;
    private List<ArmingStateWithValidArmingOptions> validOptions;
    private List<ArmingStateWithInvalidArmingOptions> invalidOptions;
    private List<ProvisioningEntry> options;
    private List<ArmingStateBypass> bypasses;
    private CancelCode armingType;
    private RaldeToStateModel smartState;
    private boolean bypassAllowed;
    private String description;
    /**
     * This flag, not enabled, is what isEnabled reports to menu code.
     */
    private boolean ready;

    public ArmingStateItem(int id, int customerId) {
        super(id, customerId);
    }

    public void setValidOptions(List<ArmingStateWithValidArmingOptions> validOptions) {
        this.validOptions = validOptions;
    }

    public void setArmingType(CancelCode armingType) {
        this.armingType = armingType;
    }

    public void setArmingMode(int armingMode) {
        this.armingMode = armingMode;
    }

    public void setBypassAllowed(boolean bypassAllowed) {
        this.bypassAllowed = bypassAllowed;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setSmartState(RaldeToStateModel smartState) {
        this.smartState = smartState;
    }

    /**
     * Uses the numeric value of the arming status as the menu index, so status must be set before
     * this is called.
     */
    @Override
    public int getIndex() {
        return getStatus().getValue();
    }

    @Override
    public String getLabel() {
        return getTitle();
    }

    /**
     * Returns ready rather than the stored enabled flag, which is read through isEnabled2.
     */
    @Override
    public boolean isEnabled() {
        return ready;
    }

    public List<ProvisioningEntry> getOptions() {
        return options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares fields one at a time and returns at the first difference, then defers to the
     * superclass for id-level equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArmingStateItem that = (ArmingStateItem) o;
        if (armingMode != that.armingMode) return false;
        if (enabled != that.enabled) return false;
        if (status != that.status) return false;
        if (!Objects.equals(validOptions, that.validOptions)) return false;
        if (!Objects.equals(invalidOptions, that.invalidOptions)) return false;
        if (!Objects.equals(options, that.options)) return false;
        if (armingType != that.armingType) return false;
        if (!Objects.equals(smartState, that.smartState)) return false;
        if (bypassAllowed != that.bypassAllowed) return false;
        if (ready != that.ready) return false;
        if (!Objects.equals(description, that.description)) return false;
        if (!Objects.equals(bypasses, that.bypasses)) return false;
        return super.equals(o);
    }

    public String getDescription() {
        return description;
    }

    public ArmingState getStatus() {
        return status;
    }

    /**
     * Armed in any mode (stay, away or night); a disarmed or unknown partition is not armed.
     */
    public boolean isArmed() {
        return status != null && status != ArmingState.DISARM && status != ArmingState.UNKNOWN;
    }

    @Override
    public int getItemId() {
        return getId();
    }

    /**
     * A null title gives an empty string here, while getLabel passes null through.
     */
    @Override
    public String getName() {
        return getTitle() == null ? "" : getTitle();
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, counting a null reference
     * as 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + armingMode;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (validOptions != null ? validOptions.hashCode() : 0);
        result = 31 * result + (invalidOptions != null ? invalidOptions.hashCode() : 0);
        result = 31 * result + (options != null ? options.hashCode() : 0);
        result = 31 * result + (bypasses != null ? bypasses.hashCode() : 0);
        result = 31 * result + (armingType != null ? armingType.hashCode() : 0);
        result = 31 * result + (smartState != null ? smartState.hashCode() : 0);
        result = 31 * result + (bypassAllowed ? 1 : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (ready ? 1 : 0);
        return result;
    }

    public List<ArmingStateBypass> getBypasses() {
        return bypasses;
    }

    /**
     * Linear scan that returns the first entry whose arming state is the same enum constant, or
     * null if none matches; invalidOptions must be set first.
     */
    public ArmingStateWithInvalidArmingOptions findInvalidOption(ArmingState state) {
        for (ArmingStateWithInvalidArmingOptions invalidOption: invalidOptions) {
            if (state == invalidOption.getArmingState()) {
                return invalidOption;
            }
        }
        return null;
    }

    /**
     * Same lookup as findInvalidOption over validOptions, which must also be non-null.
     */
    public ArmingStateWithValidArmingOptions findValidOption(ArmingState state) {
        for (ArmingStateWithValidArmingOptions validOption: validOptions) {
            if (state == validOption.getArmingState()) {
                return validOption;
            }
        }
        return null;
    }

    public List<ArmingStateWithInvalidArmingOptions> getInvalidOptions() {
        return invalidOptions;
    }

    public List<ArmingStateWithValidArmingOptions> getValidOptions() {
        return validOptions;
    }

    /**
     * Builds fresh state wrappers but reuses the option objects, for example a state with options
     * A and B becomes a new state holding only B when A is removed, and a state whose only option
     * is A becomes a state with an empty list.
     */
    public List<ArmingStateWithValidArmingOptions> copyWithoutState(ArmingOption option) {
        List<ArmingStateWithValidArmingOptions> result = new ArrayList<>();
        for (ArmingStateWithValidArmingOptions validOption: validOptions) {
            ArmingStateWithValidArmingOptions newState = new ArmingStateWithValidArmingOptions();
            newState.setArmingState(validOption.getArmingState());
            ArrayList<ArmingOptionWithState> newOptions = new ArrayList<>();
            for (ArmingOptionWithState optionWithState: validOption.getOptionsWithState()) {
                if (option != optionWithState.getArmingOptionEnum()) {
                    newOptions.add(optionWithState);
                }
            }
            newState.setOptionsWithState(newOptions);
            result.add(newState);
        }
        return result;
    }

    public int getArmingMode() {
        return armingMode;
    }

    public String getTitle() {
        return title;
    }

    public boolean isReady() {
        return ready;
    }

    public RaldeToStateModel getSmartState() {
        return smartState;
    }

    public boolean isBypassAllowed() {
        return bypassAllowed;
    }

    public boolean isEnabled2() {
        return enabled;
    }

    public void setOptions(List<ProvisioningEntry> options) {
        this.options = options;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Field order here must match the Parcel constructor exactly; booleans go out as 1 or 0 and
     * both enums go out as their numeric value, so status and armingType must be non-null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeInt(getCustomerId());
        dest.writeInt(armingMode);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeString(title);
        dest.writeInt(status.getValue());
        dest.writeTypedList(validOptions);
        dest.writeTypedList(invalidOptions);
        dest.writeTypedList(bypasses);
        dest.writeInt(armingType.getValue());
        dest.writeParcelable(smartState, flags);
        dest.writeInt(bypassAllowed ? 1 : 0);
        dest.writeString(description);
        dest.writeInt(ready ? 1 : 0);
    }

    public void setStatus(ArmingState status) {
        this.status = status;
    }

    public void setBypasses(List<ArmingStateBypass> bypasses) {
        this.bypasses = bypasses;
    }

    public void setInvalidOptions(List<ArmingStateWithInvalidArmingOptions> invalidOptions) {
        this.invalidOptions = invalidOptions;
    }

    /**
     * Reads back in the order written; a boolean is true only when the stored int is 1, and each
     * enum is rebuilt through its fromValue lookup.
     */
    protected ArmingStateItem(Parcel in) {
        super(in.readInt(), in.readInt());
        this.armingMode = in.readInt();
        this.enabled = in.readInt() == 1;
        this.title = in.readString();
        this.status = ArmingState.fromValue(in.readInt());
        this.validOptions = in.createTypedArrayList(ArmingStateWithValidArmingOptions.CREATOR);
        this.invalidOptions = in.createTypedArrayList(ArmingStateWithInvalidArmingOptions.CREATOR);
        this.bypasses = in.createTypedArrayList(ArmingStateBypass.CREATOR);
        this.armingType = CancelCode.fromValue(in.readInt());
        this.smartState = in.readParcelable(RaldeToStateModel.class.getClassLoader());
        this.bypassAllowed = in.readInt() == 1;
        this.description = in.readString();
        this.ready = in.readInt() == 1;
    }

    /**
     * Lets Android rebuild single items and typed arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<ArmingStateItem> CREATOR =
            new Creator<ArmingStateItem>() {

        @Override
        public ArmingStateItem createFromParcel(Parcel source) {
            return new ArmingStateItem(source);
        }

        @Override
        public ArmingStateItem[] newArray(int size) {
            return new ArmingStateItem[size];
        }
    };
}
