package com.lorvirio.alarmmobile.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import kotlin.Triple;

/**
 * Parcelable holder for the doorbell recovery texts, the DHCP triple and the network record. Each
 * field is null until set, except deviceName, which setDeviceName never leaves null.
 */
public class DoorbellRecoveryInfo implements Parcelable {

    private boolean showRecoveryInfo;
    private String messageHeader;
    private String messageSummary;
    private String initialMessage;
    private String advancedNetworkMessage;
    private String advancedNetworkDetail;
    private String connectionMessage;
    private String setupMessage;
    private String statusMessage;
    private String deviceName;
    private String ssid;
    private String extraInfo;
    private Triple<String, String, String> dhcpInfo;
    private VideoDeviceNetwork network;

    public DoorbellRecoveryInfo() {
    }

    public String getAdvancedNetworkMessage() {
        return advancedNetworkMessage;
    }

    public String getAdvancedNetworkDetail() {
        return advancedNetworkDetail;
    }

    public String getConnectionMessage() {
        return connectionMessage;
    }

    /**
     * Reads through network, which only the parcel constructor assigns. With network null, this
     * and the other address getters throw NullPointerException.
     */
    public String getIpAddress() {
        return network.getIpAddress();
    }

    public String getMacAddress() {
        return network.getMacAddress();
    }

    public String getGateway() {
        return network.getGateway();
    }

    public String getInitialMessage() {
        return initialMessage;
    }

    public String getMessageHeader() {
        return messageHeader;
    }

    public String getMessageSummary() {
        return messageSummary;
    }

    public String getSetupMessage() {
        return setupMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getSsid() {
        return ssid;
    }

    public String getSubnetMask() {
        return network.getSubnetMask();
    }

    /** The first DNS server ("dns1"), which the network holds as its gateway. */
    public String getDns() {
        return network.getGateway();
    }

    /** The second DNS server ("dns2"). */
    public String getAlternateDns() {
        return network.getDnsServer();
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public Triple<String, String, String> getDhcpInfo() {
        return dhcpInfo;
    }

    public boolean isShowRecoveryInfo() {
        return showRecoveryInfo;
    }

    public void setStatusMessage(String statusMessage) {

        this.statusMessage = statusMessage;
    }

    public void setInitialMessage(String initialMessage) {
        this.initialMessage = initialMessage;
    }

    public void setMessageHeader(String messageHeader) {
        this.messageHeader = messageHeader;
    }

    public void setMessageSummary(String messageSummary) {
        this.messageSummary = messageSummary;
    }

    public void setSetupMessage(String setupMessage) {
        this.setupMessage = setupMessage;
    }

    /**
     * A null item stores an empty string, not null, so toString and the parcel never see null from
     * this setter.
     */
    public void setDeviceName(CameraListItem cameraListItem) {
        this.deviceName = cameraListItem == null ? "" : cameraListItem.getName();
    }

    public void setConnectionMessage(String connectionMessage) {
        this.connectionMessage = connectionMessage;
    }

    public void setAdvancedNetworkDetail(String advancedNetworkDetail) {
        this.advancedNetworkDetail = advancedNetworkDetail;
    }

    public void setAdvancedNetworkMessage(String advancedNetworkMessage) {
        this.advancedNetworkMessage = advancedNetworkMessage;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setShowRecoveryInfo(boolean showRecoveryInfo) {
        this.showRecoveryInfo = showRecoveryInfo;
    }

    /**
     * Always builds a new triple, so one part cannot be changed on its own. Pass all three values
     * each time.
     */
    public void setDhcpInfo(String first, String second, String third) {
        this.dhcpInfo = new Triple<>(first, second, third);
    }

    /**
     * Prints only some fields. The detail, connection, setup, status, extra-info and network
     * values are left out.
     */
    @Override
    public String toString() {
        return "DoorbellRecoveryInfo{" +
                "mShowRecoveryInfo=" + showRecoveryInfo +
                ", mMessageHeader='" + messageHeader + '\'' +
                ", mMessageSummary='" + messageSummary + '\'' +
                ", mInitialMessage='" + initialMessage + '\'' +
                ", mAdvancedNetworkMessage='" + advancedNetworkMessage + '\'' +
                ", mDeviceName='" + deviceName + '\'' +
                ", mSsid='" + ssid + '\'' +
                ", mDhcpInfo=" + dhcpInfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the parcel constructor read for read. Adding, removing or reordering
     * a field on one side only corrupts every later field. dhcpInfo goes through Java
     * serialization, and a null network is written as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.showRecoveryInfo ? (byte) 1 : (byte) 0);
        dest.writeString(this.messageHeader);
        dest.writeString(this.messageSummary);
        dest.writeString(this.initialMessage);
        dest.writeString(this.advancedNetworkMessage);
        dest.writeString(this.advancedNetworkDetail);
        dest.writeString(this.connectionMessage);
        dest.writeString(this.setupMessage);
        dest.writeString(this.statusMessage);
        dest.writeString(this.deviceName);
        dest.writeString(this.ssid);
        dest.writeSerializable(this.dhcpInfo);
        dest.writeString(this.extraInfo);
        dest.writeParcelable(this.network, flags);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. The dhcpInfo cast is unchecked, so a wrong
     * element type surfaces only when an element is used.
     */
    protected DoorbellRecoveryInfo(Parcel in) {
        // Any non-zero byte reads as true; writeToParcel only ever emits 1 or 0.
        this.showRecoveryInfo = in.readByte() != 0;
        this.messageHeader = in.readString();
        this.messageSummary = in.readString();
        this.initialMessage = in.readString();
        this.advancedNetworkMessage = in.readString();
        this.advancedNetworkDetail = in.readString();
        this.connectionMessage = in.readString();
        this.setupMessage = in.readString();
        this.statusMessage = in.readString();
        this.deviceName = in.readString();
        this.ssid = in.readString();
        //noinspection unchecked
        this.dhcpInfo = (Triple<String, String, String>) in.readSerializable();
        this.extraInfo = in.readString();
        // The nested record needs its own class loader for Android to instantiate it.
        this.network = in.readParcelable(VideoDeviceNetwork.class.getClassLoader());
    }

    /**
     * Android looks up this field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<DoorbellRecoveryInfo> CREATOR = new Parcelable.Creator<DoorbellRecoveryInfo>() {
        @Override
        public DoorbellRecoveryInfo createFromParcel(Parcel source) {
            return new DoorbellRecoveryInfo(source);
        }

        @Override
        public DoorbellRecoveryInfo[] newArray(int size) {
            return new DoorbellRecoveryInfo[size];
        }
    };

    /**
     * Equality uses only the flag and the seven message strings. deviceName, ssid, extraInfo,
     * dhcpInfo and network are ignored, so instances differing only there compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DoorbellRecoveryInfo that = (DoorbellRecoveryInfo) o;

        if (showRecoveryInfo != that.showRecoveryInfo) {
            return false;
        }
        if (!Objects.equals(messageHeader, that.messageHeader)) {
            return false;
        }
        if (!Objects.equals(messageSummary, that.messageSummary)) {
            return false;
        }
        if (!Objects.equals(initialMessage, that.initialMessage)) {
            return false;
        }
        if (!Objects.equals(advancedNetworkMessage, that.advancedNetworkMessage)) {
            return false;
        }
        if (!Objects.equals(advancedNetworkDetail, that.advancedNetworkDetail)) {
            return false;
        }
        if (!Objects.equals(connectionMessage, that.connectionMessage)) {
            return false;
        }
        if (!Objects.equals(setupMessage, that.setupMessage)) {
            return false;
        }
        return Objects.equals(statusMessage, that.statusMessage);
    }

    /**
     * Uses the same fields in the same order as equals, so equal objects hash alike. For example,
     * flag true with every string null gives 31^7, wrapped to 32 bits = 1742810335. The int
     * overflow is expected.
     */
    @Override
    public int hashCode() {
        int result = (showRecoveryInfo ? 1 : 0);
        result = 31 * result + (messageHeader != null ? messageHeader.hashCode() : 0);
        result = 31 * result + (messageSummary != null ? messageSummary.hashCode() : 0);
        result = 31 * result + (initialMessage != null ? initialMessage.hashCode() : 0);
        result = 31 * result + (advancedNetworkMessage != null ? advancedNetworkMessage.hashCode() : 0);
        result = 31 * result + (advancedNetworkDetail != null ? advancedNetworkDetail.hashCode() : 0);
        result = 31 * result + (connectionMessage != null ? connectionMessage.hashCode() : 0);
        result = 31 * result + (setupMessage != null ? setupMessage.hashCode() : 0);
        result = 31 * result + (statusMessage != null ? statusMessage.hashCode() : 0);
        return result;
    }
}
