/*
 * Describes a launcher shortcut that sets one lock to a desired state, adding the lock id and that
 * state to the base fields. Its id and localized name come from the lock item and the new state,
 * and both values are added to the launch bundle and to the parcel after the base data. The icon
 * depends on the enabled flag and on whether the state is 3, and an Intent constructor restores
 * the id, the type and the lock values from the extras that toBundle writes.
 */
package com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;

import app.resources2.DrawableResources;
import app.resources2.StringResources;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LockShortcutDetails extends OpenCloseDeviceShortcutDetails {


    @Override
	protected int getActivityToLaunch() {

		return 7;
	}

    @Expose
    @SerializedName("LockId")
	private final int lockId;

    @Expose
    @SerializedName("LockDesiredState")
	private final int lockDesiredState;

    /**
     * A state of 3 gives the unlock or unlocked-green icon and any other value gives the lock or
     * locked-red one; enabled chooses the shortcut-style variant.
     */
    @Override
    public int getIconResource(boolean enabled) {

        if (enabled) {

            if (lockDesiredState == 3) {

                return DrawableResources.icn_shortcut_unlock;

            } else {

                return DrawableResources.icn_shortcut_lock;
            }

        } else {

            if (lockDesiredState == 3) {

                return DrawableResources.icn_lock_unlocked_green;

            } else {

                return DrawableResources.icn_lock_locked_red;
            }

        }
    }

    /**
     * Parcelable factory so a parcel comes back as a LockShortcutDetails.
     */
    public static final Parcelable.Creator<LockShortcutDetails> CREATOR = new Parcelable.Creator<LockShortcutDetails>() {

        public LockShortcutDetails createFromParcel(Parcel in) {

            return new LockShortcutDetails(in);
        }

        public LockShortcutDetails[] newArray(int size) {

            return new LockShortcutDetails[size];
        }
    };

    @Override
    protected Bundle toBundle() {

        // Adds the lock keys on top of the base extras; the Intent constructor reads these two
        // keys back.
        Bundle b = super.toBundle();

        b.putInt("SHORTCUT_LOCK_ID", lockId);
        b.putInt("SHORTCUT_LOCK_DESIRED_STATE", lockDesiredState);

        return b;
    }

    @Override
    public LauncherShortcut copy() {

        return new LockShortcutDetails(this);
    }

    @Override
    public boolean isArming() {

        return false;
    }

    @Override
    public int getDesiredState() {

        return lockDesiredState;
    }

    @Override
    public int getDeviceId() {

        return lockId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Lock fields follow the base fields; the Parcel constructor reads them in this same
        // order.
        super.writeToParcel(dest, flags);
        dest.writeInt(lockId);
        dest.writeInt(lockDesiredState);
    }

    public LockShortcutDetails(Context ctx, int type, int customerId, int position, String systemName, LockItem lockItem, int newState) {

		super(type, customerId, position, systemName);

        // For example, customer 12, lock 7 and state 3 give the id "12-7-3", so each lock and
        // state pair gets its own id.
        id = customerId + "-" + lockItem.getId() + "-" + newState;

        // State 3 formats the unlock string with the lock's getLabel2 text; every other state uses
        // the lock string.
        if (newState == 3) {

            name = String.format(ctx.getString(StringResources.shortcuts_unlock), lockItem.getLabel2());

        } else {

            name = String.format(ctx.getString(StringResources.shortcuts_lock), lockItem.getLabel2());
        }

        lockId = lockItem.getId();
        lockDesiredState = newState;
    }

	/**
	 * Only the id, the type (always 3) and the lock values are set; a missing lock extra becomes
	 * -1, and the other base fields stay at their defaults.
	 */
	public LockShortcutDetails(Intent intent) {

        id = intent.getStringExtra("SHORTCUT_ID");
        type = 3;
        lockId = intent.getIntExtra("SHORTCUT_LOCK_ID", -1);
        lockDesiredState = intent.getIntExtra("SHORTCUT_LOCK_DESIRED_STATE", -1);
	}

    /**
     * Base fields are read by super before the two lock values, mirroring writeToParcel.
     */
    private LockShortcutDetails(Parcel in) {

        super(in);
        this.lockId = in.readInt();
        this.lockDesiredState = in.readInt();
    }


	/**
	 * Copy constructor behind copy(); it copies the base fields, then the lock fields.
	 */
	private LockShortcutDetails(LockShortcutDetails details) {

        super(details);

		lockId = details.lockId;
		lockDesiredState = details.lockDesiredState;
	}

}
