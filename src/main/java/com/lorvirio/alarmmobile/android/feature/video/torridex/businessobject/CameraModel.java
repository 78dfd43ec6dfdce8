/*
 * Holds one camera model's data for installation: text, image URL, brand, connection kind,
 * install-method groups, pre-installation steps and a selected flag, read by callers through the
 * InstallableModel accessors. The Parcel constructor and writeToParcel carry every field in one
 * fixed order, with enums written as ordinals and -1 for null. Getters apply defaults without
 * storing them: a missing brand reads as DeviceBrand.ADC and a missing group list reads as empty.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject;

import android.os.Parcel;

import app.jallenix.wizard.DefaultValues;
import app.jallenix.wizard.DeviceKind;
import app.jallenix.wizard.DeviceBrand;
import app.jallenix.wizard.DeviceKind2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CameraModel implements InstallableModel
{
    public static final Creator<CameraModel> CREATOR = new Creator<CameraModel>()
    {
        @Override
        public CameraModel createFromParcel(Parcel in)
        {
            return new CameraModel(in);
        }

        @Override
        public CameraModel[] newArray(int size)
        {
            return new CameraModel[size];
        }
    };
    private String title;
    private String imageUrl;
    private DeviceBrand cameraType;
    private ArrayList<InstallMethodsGroupProperties> installMethodsGroups;

    private DeviceKind2 connectionType;
    private List<PreInstallationStep> preInstallationSteps;
    private boolean selected = false;
    private String name;

    /**
     * Starts title and imageUrl as empty strings but leaves name null, so getDisplayName returns
     * null until setTitle is called.
     */
    public CameraModel()
    {
        title = "";
        imageUrl = "";
    }

    public CameraModel(String title)
    {
        this.title = title;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; -1 restores a null enum, and
     * any other int indexes values(), so a written ordinal 2 comes back as the third constant.
     */
    protected CameraModel(Parcel in)
    {
        title = in.readString();
        imageUrl = in.readString();
        int tmpCameraType = in.readInt();
        cameraType = tmpCameraType == -1 ? null : DeviceBrand.values()[tmpCameraType];
        installMethodsGroups = in.createTypedArrayList(InstallMethodsGroupProperties.CREATOR);
        int tmpCameraConnectionType = in.readInt();
        connectionType = tmpCameraConnectionType == -1 ? null : DeviceKind2.values()[tmpCameraConnectionType];
        preInstallationSteps = in.createTypedArrayList(PreInstallationStep.CREATOR);
        selected = in.readByte() != 0;
        name = in.readString();
    }

    /**
     * Stores into name, the field getDisplayName returns; setName, in turn, writes title, which
     * getDescription returns.
     */
    public void setTitle(String title)
    {
        name = title;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getImageUrl()
    {
        return imageUrl;
    }

    @Override
    public String getDisplayName()
    {
        return name;
    }

    @Override
    public String getDescription()
    {
        return title;
    }

    @Override
    public List<InstallMethodsGroupProperties> getInstallMethodsGroups()
    {
        return getInstallMethodsGroups2();
    }

    @Override
    public List<PreInstallationStep> getPreInstallationSteps()
    {
        return preInstallationSteps;
    }

    public void setName(String name)
    {
        this.title = name;
    }

    public void setInstallMethodsGroups(ArrayList<InstallMethodsGroupProperties> installMethodsGroups)
    {
        this.installMethodsGroups = installMethodsGroups;
    }

    public void setPreInstallationSteps(List<PreInstallationStep> preInstallationSteps)
    {
        this.preInstallationSteps = preInstallationSteps;
    }

    public void setCameraType(int brand)
    {
        this.cameraType = DeviceBrand.fromId(brand);
    }

    public void setConnectionType(int mode)
    {
        this.connectionType = DeviceKind2.fromId(mode);
    }

    @Override
    public boolean isSupported()
    {
        // Mirrors the selected flag, so a model counts as supported only after setSelected(true)
        // or a parcel that carried it.
        return isSelected();
    }

    public boolean isSelected()
    {
        return selected;
    }

    public ArrayList<InstallMethodsGroupProperties> getInstallMethodsGroups2()
    {
        // A null field yields a fresh empty list that is not stored, so adding to the returned
        // list changes nothing in the model until setInstallMethodsGroups is called.
        return installMethodsGroups == null ? new ArrayList<InstallMethodsGroupProperties>() : installMethodsGroups;
    }

    public DeviceKind2 getConnectionType()
    {
        return connectionType;
    }

    @Override
    public DeviceBrand getInstallMethod()
    {
        // With cameraType null, for example after the no-arg constructor, this returns
        // DeviceBrand.ADC while the field itself stays null.
        return (DeviceBrand) DefaultValues.firstNonNullOr(cameraType, DeviceBrand.ADC);
    }

    @Override
    public DeviceKind getGroup()
    {
        return DeviceKind.CAMERA;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        CameraModel that = (CameraModel) o;

        // Compares the raw installMethodsGroups field, so a model holding null and one holding an
        // empty list are unequal even though getInstallMethodsGroups2 returns an empty list for
        // both.
        return selected == that.selected && Objects.equals(title, that.title) && Objects.equals(imageUrl, that.imageUrl) && cameraType == that.cameraType && Objects.equals(installMethodsGroups, that.installMethodsGroups) && connectionType == that.connectionType && Objects.equals(preInstallationSteps, that.preInstallationSteps) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same eight fields equals compares, so equal models share a hash code.
        return Objects.hash(title, imageUrl, cameraType, installMethodsGroups, connectionType, preInstallationSteps, selected, name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(title);
        dest.writeString(imageUrl);
        // Both enums go out as ordinals, so the reader needs the same constant order in
        // DeviceBrand and DeviceKind2.
        dest.writeInt(cameraType == null ? -1 : cameraType.ordinal());
        dest.writeTypedList(installMethodsGroups);
        dest.writeInt(connectionType != null ? connectionType.ordinal() : -1);
        dest.writeTypedList(preInstallationSteps);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(name);
    }
}
