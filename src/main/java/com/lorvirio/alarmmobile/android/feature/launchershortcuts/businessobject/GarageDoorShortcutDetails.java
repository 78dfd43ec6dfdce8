/*
 * Describes a launcher shortcut that drives one garage door to a target state, adding the door id
 * and the desired state to the base fields. It builds its id and localized name from the door
 * item, adds both values to the launch bundle and to the parcel after the base data, and picks one
 * of four icons from the enabled flag and the state. An Intent constructor rebuilds only the id,
 * the type and the two door values from the extras that toBundle writes.
 */
package com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem;

import app.resources2.DrawableResources;
import app.resources2.StringResources;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class GarageDoorShortcutDetails extends OpenCloseDeviceShortcutDetails {

    @Override
	protected int getActivityToLaunch() {

		return 6;
	}


    @Expose
    @SerializedName("GarageDoorId")
	private final int garageDoorId;

    @Expose
    @SerializedName("GarageDoorState")
	private final int garageDoorState;

    /**
     * State 3 selects the open icons and any other value selects the closed ones; enabled picks
     * the shortcut-style icon, disabled the green or red one.
     */
    @Override
    public int getIconResource(boolean enabled) {

        if (enabled) {

            if (garageDoorState == 3) {

                return DrawableResources.icn_shortcut_garage_open;

            } else {

                return DrawableResources.icn_shortcut_garage_close;
            }

        } else {

            if (garageDoorState == 3) {

                return DrawableResources.icn_garage_open_green;

            } else {

                return DrawableResources.icn_garage_closed_red;
            }
        }
    }

    /**
     * Lets the system rebuild this exact subclass from a parcel.
     */
    public static final Parcelable.Creator<GarageDoorShortcutDetails> CREATOR = new Parcelable.Creator<GarageDoorShortcutDetails>() {

        public GarageDoorShortcutDetails createFromParcel(Parcel in) {

            return new GarageDoorShortcutDetails(in);
        }

        public GarageDoorShortcutDetails[] newArray(int size) {

            return new GarageDoorShortcutDetails[size];
        }
    };

    @Override
    protected Bundle toBundle() {

        // Base keys come first; the two door keys are the ones the Intent constructor reads back.
        Bundle b = super.toBundle();

        b.putInt("SHORTCUT_GARAGE_DOOR_ID", garageDoorId);
        b.putInt("SHORTCUT_GARAGE_DOOR_DESIRED_STATE", garageDoorState);

        return b;
    }

    @Override
    public LauncherShortcut copy() {

        return new GarageDoorShortcutDetails(this);
    }

    @Override
    public boolean isArming() {

        return false;
    }

    @Override
    public int getDesiredState() {

        return garageDoorState;
    }

    @Override
    public int getDeviceId() {

        return garageDoorId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Door fields go after the base fields, matching the read order in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(garageDoorId);
        dest.writeInt(garageDoorState);
    }

	public GarageDoorShortcutDetails(Context ctx, int type, int customerId, int position, String systemName, GarageDoorItem doorItem, int newState) {

		super(type, customerId, position, systemName);

		// The id joins customer, door and state, so customer 12, door 5, state 3 gives "12-5-3",
		// and the open and close shortcuts for one door get different ids.
		id = customerId + "-" + doorItem.getId() + "-" + newState;
		
		// The state picks the format string, and the door name is inserted into it.
		if (newState == 3) {

			name = String.format(ctx.getString(StringResources.shortcuts_open), doorItem.getGarageDoorName());

        } else {

			name = String.format(ctx.getString(StringResources.shortcuts_close), doorItem.getGarageDoorName());
		}
		
		garageDoorId = doorItem.getId();
		garageDoorState = newState;
	}

    /**
     * Only the id, the type and the door values come from the intent; name, system name, customer
     * id and position keep their defaults, and missing door extras become -1. The type is fixed at
     * 4.
     */
    public GarageDoorShortcutDetails(Intent intent) {

        id = intent.getStringExtra("SHORTCUT_ID");
        type = 4;
        garageDoorId = intent.getIntExtra("SHORTCUT_GARAGE_DOOR_ID", -1);
        garageDoorState = intent.getIntExtra("SHORTCUT_GARAGE_DOOR_DESIRED_STATE", -1);
    }

	/**
	 * Used by copy(): super copies the base fields, then the final door fields are copied.
	 */
	private GarageDoorShortcutDetails(GarageDoorShortcutDetails details) {

        super(details);

		garageDoorId = details.garageDoorId;
		garageDoorState = details.garageDoorState;
	}

    /**
     * Reads the base fields first through super, then the door id and state in the order they were
     * written.
     */
    private GarageDoorShortcutDetails(Parcel in) {

        super(in);
        this.garageDoorId = in.readInt();
        this.garageDoorState = in.readInt();
    }

}
