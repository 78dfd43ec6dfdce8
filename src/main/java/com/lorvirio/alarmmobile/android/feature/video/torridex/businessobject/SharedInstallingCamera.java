/*
 * Tracks one camera's installation by combining an InstallingCamera, which holds progress, flags
 * and identifiers, with an InstallableModel that supplies the model description and image, plus
 * status, timestamp, label, prerequisite and doorbell recovery data. Many accessors delegate to
 * InstallingCamera under different names, so check the mapping in each setter and getter before
 * changing one. toXmlString renders the state as a cpi element, and the Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo;

import app.jallenix.wizard.ConnectionMode;

import jallenix.steps.PostInstallationStep;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import android.text.TextUtils;
import app.util4.StringUtils;

public class SharedInstallingCamera implements Parcelable {
    public static final Creator<SharedInstallingCamera> CREATOR = new Creator<SharedInstallingCamera>() {
        @Override
        public SharedInstallingCamera createFromParcel(Parcel in) {
            return new SharedInstallingCamera(in);
        }

        @Override
        public SharedInstallingCamera[] newArray(int size) {
            return new SharedInstallingCamera[size];
        }
    };
    private InstallingCamera installingCamera;
    private InstallableModel installableModel;
    private ConnectionMode installStatus;
    private String installedAt;
    private String installationLabel;
    private boolean needsPrerequisites;
    private DoorbellRecoveryInfo doorbellRecoveryInfo;
    private PrerequisiteInstallationInfoWrapper prerequisiteInfo;
    /**
     * pendingState and prerequisiteInfo are neither parcelled nor part of equals or hashCode; a
     * parcel-restored instance has pendingState false and prerequisiteInfo null.
     */
    private boolean pendingState = false;

    /**
     * Leaves installStatus and installedAt null until set; the CameraModel starts with an empty
     * title and image URL.
     */
    public SharedInstallingCamera() {
        this.installingCamera = new InstallingCamera();
        this.installableModel = new CameraModel();
    }

    /**
     * The web record's model becomes the CameraModel title, which getModelName returns. Its MAC
     * address goes through setSerialNumber into the InstallingCamera device name that getCameraId
     * reads. Status becomes VPN_MODE and installedAt the current time.
     */
    public SharedInstallingCamera(CameraInstalledFromWeb camera) {
        this.installingCamera = new InstallingCamera();
        this.installableModel = new CameraModel(camera.getDeviceModel());
        setDeviceName(camera.getDeviceName());
        setInstallStatus(ConnectionMode.VPN_MODE);
        setSerialNumber(camera.getMacAddress());
        setInstalledAt(System.currentTimeMillis());
    }

    protected SharedInstallingCamera(Parcel in) {
        installingCamera = in.readParcelable(InstallingCamera.class.getClassLoader());
        installableModel = in.readParcelable(CameraModel.class.getClassLoader());
        int tmpInstallStatus = in.readInt();
        // -1 restores a null status; other values index ConnectionMode.values() and must match the
        // order writeToParcel uses.
        installStatus = tmpInstallStatus == -1 ? null : ConnectionMode.values()[tmpInstallStatus];
        installedAt = in.readString();
        installationLabel = in.readString();
        needsPrerequisites = in.readByte() != 0;
        doorbellRecoveryInfo = in.readParcelable(DoorbellRecoveryInfo.class.getClassLoader());
    }

    /**
     * Shallow copy: the InstallingCamera and model are shared, so setInstallStep or setDeviceName
     * on the copy also change what the original reports.
     */
    public SharedInstallingCamera(SharedInstallingCamera toCopy) {
        this.installingCamera = toCopy.installingCamera;
        this.installableModel = toCopy.installableModel;
        this.installStatus = toCopy.installStatus;
        this.installedAt = toCopy.installedAt;
        this.installationLabel = toCopy.installationLabel;
        this.needsPrerequisites = toCopy.needsPrerequisites;
        this.doorbellRecoveryInfo = toCopy.doorbellRecoveryInfo;
        this.prerequisiteInfo = toCopy.prerequisiteInfo;
        this.pendingState = toCopy.pendingState;
    }

    private String formatTimestamp(long timestamp) {
        // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, from being
        // shared; the output uses the device's default time zone, milliseconds and an RFC 822
        // offset such as +0000.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZ", Locale.US);
        Date date = new Date(timestamp);
        return simpleDateFormat.format(date);
    }

    public void setStreamEnabled(boolean steamEnabled) {
        // isInstalling reads installingCamera.isInstallFinished, the flag this call sets through
        // setInstallFinished.
        this.installingCamera.setInstallFinished(steamEnabled);
    }

    public void setInstallableModel(InstallableModel installableModel) {
        this.installableModel = installableModel;
    }

    public void setPrerequisiteInfo(PrerequisiteInstallationInfoWrapper prerequisiteInfo) {
        this.prerequisiteInfo = prerequisiteInfo;
    }

    public void setInstallStatus(ConnectionMode installStatus) {
        this.installStatus = installStatus;
    }

    public void setNeedsPrerequisites(boolean needsPrerequisites) {
        this.needsPrerequisites = needsPrerequisites;
    }

    public void setInstallStep(int installStep) {
        this.installingCamera.setProgress(installStep);
    }

    public void setInstalledAt(long installedAt) {
        this.installedAt = formatTimestamp(installedAt);
    }

    public void setDoorbellRecoveryInfo(DoorbellRecoveryInfo doorbellRecoveryInfo) {
        this.doorbellRecoveryInfo = doorbellRecoveryInfo;
    }

    public void setDeviceName(String deviceName) {
        // Null is stored as an empty string; getDeviceName and getSerialNumber both read this
        // uppercase identifier back.
        this.installingCamera.setUppercaseIdentifier(deviceName == null ? "" : deviceName);
    }

    public String getDeviceName() {
        return installingCamera.getUppercaseIdentifier();
    }

    public String getModelName() {
        return installableModel.getDescription();
    }

    public void setCameraId(String cameraId) {
        // The value lands in the status message, which getRecoveryId returns; getCameraId reads
        // the device name set by setSerialNumber instead.
        this.installingCamera.setStatusMessage(cameraId);
    }

    public void setSerialNumber(String serialNumber) {
        this.installingCamera.setDeviceName(serialNumber);
    }

    public void setInstallationLabel(String installationLabel) {
        this.installationLabel = installationLabel;
    }

    public boolean isVpnMode() {
        // True for every status other than VPN_MODE, including null, so a camera built from a web
        // record reports false.
        return getInstallStatus() != ConnectionMode.VPN_MODE;
    }

    public void setInstallingCamera(InstallingCamera installingCamera) {
        if (installingCamera == null) {
            return;
        }

        // Captures the current camera id first and writes it into the incoming object, so
        // replacing the InstallingCamera keeps the id and overwrites the new object's device name;
        // a null argument leaves everything unchanged.
        String cameraId = getCameraId();
        this.installingCamera = installingCamera;
        this.installingCamera.setDeviceName(cameraId);
    }

    /**
     * Builds a single cpi element. dn and mn are XML-escaped (TextUtils.htmlEncode), with null turned into
     * "". wfd is the literal "true" or "false".
     */
    public String toXmlString() {
        // wfd follows isVpnMode, so it is false for status VPN_MODE and true otherwise.
        String wifiDirect = isVpnMode() ? "true" : "false";

        // The serial number and installedAt go in as they are, and String.format prints a null
        // value there as the word null.
        return String.format(
                "<cpi dn=\"%s\" id=\"%s\" pst=\"%s\" mn=\"%s\" wfd=\"%s\" />",
                TextUtils.htmlEncode(Objects.toString(getCameraId(), "")),
                getSerialNumber(),
                installedAt,
                TextUtils.htmlEncode(Objects.toString(getModelName(), "")),
                wifiDirect);
    }

    public InstallingCamera getInstallingCamera() {
        return installingCamera;
    }

    public int getInstallStep() {
        return installingCamera.getResolvedProgress();
    }

    public String getCameraId() {
        return installingCamera.getDeviceName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SharedInstallingCamera that = (SharedInstallingCamera) o;

        return needsPrerequisites == that.needsPrerequisites && Objects.equals(installingCamera, that.installingCamera) && Objects.equals(installableModel, that.installableModel) && installStatus == that.installStatus && Objects.equals(installedAt, that.installedAt) && Objects.equals(installationLabel, that.installationLabel) && Objects.equals(doorbellRecoveryInfo, that.doorbellRecoveryInfo);
    }

    public String getInstallStatusText() {
        return installingCamera.getErrorMessage();
    }

    public void setPendingState(boolean pendingState) {
        this.pendingState = pendingState;
    }

    public String getSerialNumber() {
        return installingCamera.getUppercaseIdentifier();
    }

    public String getImageUrl() {
        return installableModel.getImageUrl();
    }

    @Override
    public int hashCode() {
        return Objects.hash(installingCamera, installableModel, installStatus, installedAt, installationLabel, needsPrerequisites, doorbellRecoveryInfo);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(installingCamera, flags);
        dest.writeParcelable(installableModel, flags);
        // Writes fields in the same order the Parcel constructor reads them, with -1 for a null
        // status.
        dest.writeInt(installStatus == null ? -1 : installStatus.ordinal());
        dest.writeString(installedAt);
        dest.writeString(installationLabel);
        dest.writeByte((byte) (needsPrerequisites ? 1 : 0));
        dest.writeParcelable(doorbellRecoveryInfo, flags);
    }

    public InstallableModel getInstallableModel() {
        return installableModel;
    }

    public PrerequisiteInstallationInfoWrapper getPrerequisiteInfo() {
        return prerequisiteInfo;
    }

    public ConnectionMode getInstallStatus() {
        return installStatus;
    }

    public List<PostInstallationStep> getPrerequisites() {
        return installingCamera.getPostInstallationStepsList();
    }

    public int getStepIndex() {
        return installingCamera.getProgress();
    }

    public DoorbellRecoveryInfo getDoorbellRecoveryInfo() {
        return doorbellRecoveryInfo;
    }

    public String getRecoveryId() {
        return installingCamera.getStatusMessage();
    }

    public int getStateCode() {
        return installingCamera.getResolvedStepCount();
    }

    public boolean isPendingState() {
        return pendingState;
    }

    public boolean isDoorbellRecovering() {
        return doorbellRecoveryInfo != null && doorbellRecoveryInfo.isShowRecoveryInfo();
    }

    public boolean needsAttention() {
        // True once the install-finished flag is set but InstallingCamera does not report success.
        return isInstalling() && !isFinished();
    }

    public boolean isInstalling() {
        return installingCamera.isInstallFinished();
    }

    public boolean isFinished() {
        return installingCamera.isInstallSuccess();
    }

    public boolean needsPrerequisitesStep() {
        // True when prerequisites are flagged as needed or the InstallingCamera's
        // post-installation step list is empty.
        return needsPrerequisites || getPrerequisites().isEmpty();
    }

    public boolean hasIdentity() {
        // Requires a non-empty camera id, model description and uppercase identifier; that
        // identifier also backs getDeviceName, so an unnamed device fails.
        return !StringUtils.isNullOrEmpty(getCameraId())
                && !StringUtils.isNullOrEmpty(getModelName())
                && !StringUtils.isNullOrEmpty(getSerialNumber());
    }

    public void reset() {
        // Restarts the attempt with a new timestamp, progress 0, the finished flag false and an
        // empty status message, which is what getRecoveryId returns; camera id, device name, model
        // and status are kept.
        setInstalledAt(System.currentTimeMillis());
        setInstallStep(0);
        setStreamEnabled(false);
        setCameraId("");
    }
}
