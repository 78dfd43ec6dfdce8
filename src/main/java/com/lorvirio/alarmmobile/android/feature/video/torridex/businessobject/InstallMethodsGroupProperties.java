/*
 * Describes one install-method group of a camera model: LED description text, an LED instruction
 * image URL and a numeric install method. Moshi fills the fields from the JSON keys named in the
 * @Json annotations, Android parcels rebuild it through CREATOR, and the numeric method is turned
 * into a ConnectionMode on each read rather than stored as one.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import app.jallenix.wizard.ConnectionMode;

public class InstallMethodsGroupProperties implements Parcelable {
    public static final Creator<InstallMethodsGroupProperties> CREATOR = new Creator<InstallMethodsGroupProperties>() {
        @Override
        public InstallMethodsGroupProperties createFromParcel(Parcel in) {
            return new InstallMethodsGroupProperties(in);
        }

        @Override
        public InstallMethodsGroupProperties[] newArray(int size) {
            return new InstallMethodsGroupProperties[size];
        }
    };
    /**
     * Moshi maps the JSON key LedDescription, not the Java field name, so renaming the field does
     * not change which key is read.
     */
    @Json(name = "LedDescription")
    private String ledDescription;

    @Json(name = "LEDInstructionImageUrl")
    private String ledInstructionImageUrl;

    /**
     * Boxed, so a JSON payload without InstallMethod can leave it null; equals and hashCode treat
     * null as its own value.
     */
    @Json(name = "InstallMethod")
    private Integer installMethod;

    public InstallMethodsGroupProperties() {
    }

    public ConnectionMode getInstallMethodType() {
        // Converts on every call through ConnectionMode.fromId, so a later setInstallMethod
        // changes what getInstallMethodType and isInstallable return.
        return ConnectionMode.fromId(installMethod);
    }

    public String getLedDescription() {
        return ledDescription;
    }

    public String getLedInstructionImageUrl() {
        return ledInstructionImageUrl;
    }

    public void setInstallMethod(int installMethod) {
        this.installMethod = installMethod;
    }

    public void setLedDescription(String ledDescription) {
        this.ledDescription = ledDescription;
    }

    public void setLedInstructionImageUrl(String ledInstructionImageUrl) {
        this.ledInstructionImageUrl = ledInstructionImageUrl;
    }

    /**
     * A group is installable when its resolved connection mode reports itself web compatible.
     */
    public boolean isInstallable() {
        return getInstallMethodType().isWebCompatible();
    }

    /**
     * Reads the two strings and then the int, matching the write order in writeToParcel.
     */
    protected InstallMethodsGroupProperties(Parcel in) {
        ledDescription = in.readString();
        ledInstructionImageUrl = in.readString();
        installMethod = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ledDescription);
        dest.writeString(ledInstructionImageUrl);
        dest.writeInt(installMethod);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InstallMethodsGroupProperties that = (InstallMethodsGroupProperties) o;

        if (ledDescription != null ? !ledDescription.equals(that.ledDescription) : that.ledDescription != null)
            return false;
        if (ledInstructionImageUrl != null ? !ledInstructionImageUrl.equals(that.ledInstructionImageUrl) : that.ledInstructionImageUrl != null)
            return false;
        return installMethod != null ? installMethod.equals(that.installMethod) : that.installMethod == null;

    }

    @Override
    public int hashCode() {
        int result = ledDescription != null ? ledDescription.hashCode() : 0;
        result = 31 * result + (ledInstructionImageUrl != null ? ledInstructionImageUrl.hashCode() : 0);
        result = 31 * result + (installMethod != null ? installMethod.hashCode() : 0);
        return result;
    }
}
