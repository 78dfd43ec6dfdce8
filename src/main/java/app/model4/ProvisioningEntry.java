/*
 * Describes one provisioning entry by address, label, integer level and an action kind, and
 * defines value equality over those four fields. The kind is stored as an AlarmActionType but is
 * set from an int code, which setKind converts through that type's fromValue lookup.
 */
package app.model4;

import java.util.Objects;

import app.alarm.state.AlarmActionType;

public class ProvisioningEntry {
    private String address;

    private AlarmActionType kind;
    private String label;
    private int level;

    public String getAddress() {
        return this.address;
    }

    public String getLabel() {
        return this.label;
    }

    public AlarmActionType getKind() {
        return this.kind;
    }

    public int getLevel() {
        return this.level;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Accepts only an int code; getKind hands back the converted AlarmActionType, not the raw
     * number.
     */
    public void setKind(int kind) {
        this.kind = AlarmActionType.Companion.fromValue(kind);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Combines label, address, level and kind's numeric value with multiplier 31. The same four
     * fields decide equals, so equal entries always get equal hashes.
     */
    public int hashCode() {
        int result = this.label != null ? this.label.hashCode() : 0;
        result = 31 * result + (this.address != null ? this.address.hashCode() : 0);
        result = 31 * result + this.level;
        // Like label and address, kind may be unset; a null kind contributes 0.
        result = 31 * result + (this.kind != null ? this.kind.getValue() : 0);
        return result;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ProvisioningEntry that = (ProvisioningEntry)o;
            if (this.level != that.level) {
                return false;
            } else if (!Objects.equals(this.label, that.label)) {
                return false;
            } else if (this.kind != that.kind) {
                return false;
            } else {
                return Objects.equals(this.address, that.address);
            }
        } else {
            return false;
        }
    }
}
