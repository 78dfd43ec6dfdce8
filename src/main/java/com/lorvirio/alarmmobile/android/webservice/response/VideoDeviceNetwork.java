/*
 * Holds one video device's network details and flattens them into an Android Parcel and back, so
 * the object can pass between components. writeToParcel and the Parcel constructor must handle the
 * fields in the same order. CREATOR is the route by which the platform rebuilds instances.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.model4.WifiSecurity;

public class VideoDeviceNetwork implements Parcelable
{
	private String  ipAddress;
	private String  macAddress;
	private WifiSecurity connectionType;
	private String  gateway;
	private String  dnsServer;
	private ArrayList<String> addresses;


	public String getGateway()
	{
		return this.gateway;
	}

	public String getDnsServer()
	{
		return this.dnsServer;
	}

	public String getIpAddress()
	{
		return this.ipAddress;
	}

	public String getMacAddress()
	{
		return this.macAddress;
	}

	public void setAddresses(ArrayList<String> addresses)
	{
		this.addresses = addresses;
	}

	public void setGateway(String gateway)
	{
		this.gateway = gateway;
	}

	public void setDnsServer(String dnsServer)
	{
		this.dnsServer = dnsServer;
	}

	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	public void setMacAddress(String macAdress)
	{
		this.macAddress = macAdress;
	}

	public void setConnectionType(WifiSecurity connection)
	{
		this.connectionType = connection;
	}

	@Override
	public int describeContents()
	{
		// No special objects such as file descriptors are written, so the flags value is 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.ipAddress);
		dest.writeString(this.macAddress);
		// The enum is written as its ordinal, with -1 for null; for example, the third constant
		// becomes 2.
		dest.writeInt(this.connectionType == null ? -1 : this.connectionType.ordinal());
		dest.writeString(this.gateway);
		dest.writeString(this.dnsServer);
		dest.writeStringList(this.addresses);
	}

	public VideoDeviceNetwork()
	{
	}

	protected VideoDeviceNetwork(Parcel in)
	{
		this.ipAddress = in.readString();
		this.macAddress = in.readString();
		int tmpConnectionType = in.readInt();
		// Reverses the ordinal encoding, so reading gives the right value only while WifiSecurity
		// keeps the same constant order it had when the parcel was written.
		this.connectionType = tmpConnectionType == -1 ? null : WifiSecurity.values()[tmpConnectionType];
		this.gateway = in.readString();
		this.dnsServer = in.readString();
		// Rebuilds addresses as a new list read from the parcel, the last value written.
		this.addresses = in.createStringArrayList();
	}

	public static final Parcelable.Creator<VideoDeviceNetwork> CREATOR = new Parcelable
			.Creator<VideoDeviceNetwork>()
	{
		@Override
		public VideoDeviceNetwork createFromParcel(Parcel source)
		{
			return new VideoDeviceNetwork(source);
		}

		@Override
		public VideoDeviceNetwork[] newArray(int size)
		{
			return new VideoDeviceNetwork[size];
		}
	};
}
