/*
 * Describes a launcher shortcut that plays one video camera, identified by its MAC address string
 * on top of the base shortcut state. The public constructor derives ID, name and address from a
 * camera list item. toBundle writes the address as an extra that the Intent constructor reads
 * back, and the Parcel and copy constructors rebuild the same state.
 */
package com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;

import app.res.DrawableRes;
import app.resources2.DrawableResources;
import app.resources2.StringResources;

/**
 * Detailed information about a video camera
 */
public class VideoShortcutDetails extends BaseShortcutDetails implements Parcelable
{
    /**
     * Key shared by toBundle and the Intent constructor for the camera address.
     */
    private static final String EXTRA_SHORTCUT_VIDEO_MAC_ADDRESS = "SHORTCUT_VIDEO_MAC_ADDRESS";

    /**
     * Serialized by Gson as MacAddress; final, so it is fixed once constructed.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("MacAddress")
    private final String macAddress;

    /**
     * Sets the parameters required to identify a video camera and generates a user-friendly name.
     */
    public VideoShortcutDetails(Context context, int position, int userId, int permission, String networkId,
                                CameraListItem videoDevice)
    {
        super(position, userId, permission, networkId);
        // The ID is the user ID, a dash and the camera's MAC address string; the name fills the
        // play string with the camera's name.
        id = userId + "-" + videoDevice.getMacAddress();
        name = String.format(context.getString(StringResources.shortcuts_play),
                videoDevice.getName());
        macAddress = videoDevice.getMacAddress();
    }

    /**
     * Generates a video camera shortcut object from the arguments that were a part of the created shortcut Intent.
     */
    public VideoShortcutDetails(Intent intent)
    {
        // Type is fixed at 2. getStringExtra returns null when the address extra is absent, so
        // macAddress can be null here.
        id = intent.getStringExtra("SHORTCUT_ID");
        type = 2;
        macAddress = intent.getStringExtra(EXTRA_SHORTCUT_VIDEO_MAC_ADDRESS);
    }

    private VideoShortcutDetails(final VideoShortcutDetails shortcut)
    {
        super(shortcut);
        macAddress = shortcut.macAddress;
    }

    /**
     * Parcelable creator; createFromParcel delegates to the private Parcel constructor at the end
     * of the class.
     */
    public static final Creator<VideoShortcutDetails> CREATOR = new Creator<VideoShortcutDetails>()
    {
        @Override
        public VideoShortcutDetails createFromParcel(Parcel in)
        {
            return new VideoShortcutDetails(in);
        }

        @Override
        public VideoShortcutDetails[] newArray(int size)
        {
            return new VideoShortcutDetails[size];
        }
    };

    /**
     * The tile icon comes from DrawableRes, while the shortcut icon comes from DrawableResources.
     */
    @Override
    public int getIconResource(boolean isShortcutIcon)
    {
        int iconResource;
        if (isShortcutIcon)
        {
            iconResource = DrawableResources.icn_shortcut_video;
        }
        else
        {
            iconResource = DrawableRes.icn_feature_video;
        }

        return iconResource;
    }

    @Override
    public LauncherShortcut copy()
    {
        return new VideoShortcutDetails(this);
    }

    @Override
    public boolean isArming()
    {
        return false;
    }

    @Override
    protected int getActivityToLaunch()
    {
        return 3;
    }

    @Override
    protected Bundle toBundle()
    {
        Bundle bundle = super.toBundle();
        bundle.putString(EXTRA_SHORTCUT_VIDEO_MAC_ADDRESS, macAddress);
        return bundle;
    }

    public String getMacAddress()
    {
        return macAddress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The address is written after base state and read back from the same position by the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(macAddress);
    }

    /**
     * Constructs a VideoShortcutDetails object from a Parcel.
     */
    private VideoShortcutDetails(Parcel source)
    {
        super(source);
        macAddress = source.readString();
    }
}
