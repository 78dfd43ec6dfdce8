/*
 * Describes a launcher shortcut for one thermostat, adding only the thermostat ID to the base
 * shortcut state. It is created from a position, user and display description and written into
 * Bundle extras by toBundle. It is rebuilt from those extras by the Intent constructor, from a
 * Parcel through CREATOR, or by copy.
 */
package com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.resources2.DrawableResources;

/**
 * Detailed information about a thermostat
 */
public class ThermostatShortcutDetails extends BaseShortcutDetails
{
    /**
     * Key shared by toBundle and the Intent constructor for the thermostat ID.
     */
    private static final String EXTRA_SHORTCUT_THERMOSTAT_ID = "EXTRA_SHORTCUT_THERMOSTAT_ID";

    /**
     * Serialized by Gson as ThermostatId; final, so it is fixed once constructed.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ThermostatId")
    private final int thermostatId;

    /**
     * Sets the parameters required to identify a thermostat and generates a user-friendly name.
     */
    public ThermostatShortcutDetails(int position, int userId, int permission, String networkId,
                                     String description, final int thermostatId)
    {
        super(position, userId, permission, networkId);
        // The ID is user ID and thermostat ID joined by a dash, so 12 and 40 give "12-40"; the
        // description becomes the name unchanged.
        id = userId + "-" + thermostatId;
        name = description;
        this.thermostatId = thermostatId;
    }

    /**
     * Generates a thermostat shortcut object from the arguments that were a part of the created shortcut Intent.
     */
    public ThermostatShortcutDetails(Intent intent)
    {
        // Type is fixed at 6, and the thermostat ID falls back to -1 when its extra is absent.
        id = intent.getStringExtra("SHORTCUT_ID");
        type = 6;
        thermostatId = intent.getIntExtra(EXTRA_SHORTCUT_THERMOSTAT_ID, -1);
    }

    private ThermostatShortcutDetails(final ThermostatShortcutDetails shortcut)
    {
        super(shortcut);
        this.thermostatId = shortcut.thermostatId;
    }

    /**
     * Parcelable creator; createFromParcel delegates to the private Parcel constructor at the end
     * of the class.
     */
    public static final Parcelable.Creator<ThermostatShortcutDetails> CREATOR =
            new Parcelable.Creator<ThermostatShortcutDetails>()
    {
        @Override
        public ThermostatShortcutDetails createFromParcel(Parcel in)
        {
            return new ThermostatShortcutDetails(in);
        }

        @Override
        public ThermostatShortcutDetails[] newArray(int size)
        {
            return new ThermostatShortcutDetails[size];
        }
    };

    /**
     * Launcher shortcuts use the thermostat shortcut icon; dashboard tiles use the cyan thermostat
     * icon.
     */
    @Override
    public int getIconResource(boolean isShortcutIcon)
    {
        int iconResource;
        if (isShortcutIcon)
        {
            iconResource = DrawableResources.icn_shortcut_thermostat;
        }
        else
        {
            iconResource = DrawableResources.icn_thermostat_cyan;
        }

        return iconResource;
    }

    @Override
    public LauncherShortcut copy()
    {
        return new ThermostatShortcutDetails(this);
    }

    @Override
    public boolean isArming()
    {
        return false;
    }

    @Override
    protected int getActivityToLaunch()
    {
        return 15;
    }

    @Override
    protected Bundle toBundle()
    {
        Bundle bundle = super.toBundle();
        bundle.putInt(EXTRA_SHORTCUT_THERMOSTAT_ID, thermostatId);
        return bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The thermostat ID is written after base state, the same position the Parcel constructor
        // reads it from.
        super.writeToParcel(dest, flags);
        dest.writeInt(thermostatId);
    }

    public int getThermostatId()
    {
        return thermostatId;
    }

    /**
     * Constructs a ThermostatShortcutDetails object from a Parcel.
     */
    private ThermostatShortcutDetails(Parcel source)
    {
        super(source);
        thermostatId = source.readInt();
    }
}
