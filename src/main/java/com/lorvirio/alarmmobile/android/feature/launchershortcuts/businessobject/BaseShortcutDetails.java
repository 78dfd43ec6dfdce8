/*
 * Holds the shared state of a launcher shortcut (type, id, customer id, name, system name,
 * position, active flag) and moves it between Gson JSON through the exposed fields, Android
 * Parcels and launch Intents. Subclasses supply getActivityToLaunch and may extend toBundle and
 * writeToParcel by appending their own values after the base ones. createIntent puts toBundle's
 * extras on an intent, and restoreFromIntent reads position, name and system name back under the
 * same keys. Instances start inactive and become active only through setSelected, copyFrom or a
 * parcel.
 */
package com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.intent.IntentUtils;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public abstract class BaseShortcutDetails implements LauncherShortcut, Parcelable {

    @Expose
    @SerializedName("Type")
    protected int type;

    @Expose
    @SerializedName("Id")
    protected String id;

    @Expose
    @SerializedName("CustomerId")
	protected int customerId;

    @Expose
    @SerializedName("Name")
	protected String name;

    @Expose
    @SerializedName("SystemName")
    protected String systemName;

    @Expose
    @SerializedName("Position")
	protected int position;

    @Expose
    @SerializedName("IsActiveShortcut")
	protected boolean active;

    /**
     * Builds an inactive shortcut; id and name stay null until a subclass sets them.
     */
    public BaseShortcutDetails(int type, int customerId, int position, String systemName) {

        init(type, customerId, position, systemName);
    }

    /**
     * Shared by the constructor and copyFrom; it always clears active, so copyFrom has to restore
     * that flag after calling it.
     */
    protected void init(int type, int customerId, int position, String systemName) {

        this.type = type;
        this.customerId = customerId;
        this.position = position;
        this.systemName = systemName;
        active = false;
    }

    /**
     * Leaves every field at its default (0, null, false); subclasses use it when they fill fields
     * from an Intent.
     */
    public BaseShortcutDetails() {

    }

    /**
     * Copies all seven base fields; init runs first because it resets active, which the last line
     * then overwrites with the source's value.
     */
    protected void copyFrom(BaseShortcutDetails details) {

        init(details.type, details.customerId, details.position, details.systemName);
        id = details.id;
        name = details.name;
        active = details.active;
    }

	protected abstract int getActivityToLaunch();

    @Override
    public int getPriority() {

        // Priority is the customer id, so shortcuts for the same customer share one priority.
        return customerId;
    }
    @Override
    public boolean isEnabled() {

        return active;
    }

    @Override
    public String getDescription() {

        return systemName;
    }


    @Override
    public int describeContents() {

        return 0;
    }

    // need to pull any changing values out of the intent that the user provided for their shortcut
    @Override
    public void restoreFromIntent(Intent intent) {

        // A missing extra keeps the current position instead of falling back to 0.
        position = intent.getIntExtra("SHORTCUT_POSITION", position);

        // hasExtra guards the string reads so an absent key keeps the old name; a key that is
        // present with a null value still sets null.
        if (intent.hasExtra("SHORTCUT_NAME")) {

            name = intent.getStringExtra("SHORTCUT_NAME");
        }

        if (intent.hasExtra("SHORTCUT_SYSTEM_NAME")) {

            systemName = intent.getStringExtra("SHORTCUT_SYSTEM_NAME");
        }
    }

    /**
     * Keys here match the ones restoreFromIntent reads, so position, name and system name
     * round-trip through createIntent; subclasses call super and then add their own keys.
     */
    protected Bundle toBundle() {

        Bundle b = new Bundle();

        b.putInt("ACTIVITY_TO_LAUNCH", getActivityToLaunch());
        b.putInt("CUSTOMER_ID", customerId);
        b.putString("SHORTCUT_ID", id);
        b.putString("SHORTCUT_NAME", name);
        b.putString("SHORTCUT_SYSTEM_NAME", systemName);
        b.putInt("SHORTCUT_POSITION", position);

        return b;
    }

    @Override
    public void setSelected(boolean selected) {

        this.active = selected;
    }


    @Override
    public String getId() {

        return id;
    }

    @Override
    public String getName() {

        return name;
    }

    @Override
    public int getPosition() { return position; }

    @Override
    public int getType() { return type; }

    @Override
    public Intent createIntent(Context context) {

        // Starts from the login activity intent with action code 109 and attaches toBundle's
        // extras, including the subclass's activity number.
        Intent i = IntentUtils.createLoginActivityIntentWithActionCode(context, 109);
        i.setAction(Intent.ACTION_VIEW);
        i.putExtras(toBundle());

        return i;
    }

    /**
     * Package-private copy constructor behind each subclass's copy(); it delegates to copyFrom.
     */
    BaseShortcutDetails(BaseShortcutDetails details) {

        copyFrom(details);
    }

    /**
     * This field order is the parcel layout: the Parcel constructor reads the same sequence, and
     * subclasses append their fields after calling super.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(type);
        dest.writeString(id);
        dest.writeInt(customerId);
        dest.writeString(name);
        dest.writeString(systemName);
        dest.writeInt(position);
        dest.writeByte((byte) (active ? 1 : 0));
    }

    public BaseShortcutDetails(Parcel in) {

        type = in.readInt();
        id = in.readString();
        customerId = in.readInt();
        name = in.readString();
        systemName = in.readString();
        position = in.readInt();
        // The flag travels as one byte, and any nonzero value reads as true.
        active = in.readByte() != 0;
    }

}
