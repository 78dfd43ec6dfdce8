/*
 * Describes a launcher shortcut that arms or disarms one security partition. It holds the command
 * type, the partition ID, the valid and invalid arming-option objects, five per-option flags and
 * bypass display data. An instance is built from a partition and its valid options, turned into
 * Bundle extras by toBundle, and rebuilt from those extras by the Intent constructor, from a
 * Parcel through CREATOR, or by copy. restoreFromIntent later overwrites the flags and option
 * objects from user selections, and getArmingOptions turns the flags back into a set of
 * ArmingOption values. Field order in writeToParcel and the Parcel constructor must stay
 * identical.
 */
package com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithInvalidArmingOptions;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithValidArmingOptions;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;

import app.resources2.DrawableResources;
import app.resources2.StringResources;
import security.arming2.ArmingOption;
import security.display.SetCodec;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Detailed information about Security system shortcut
 */
public class SecurityShortcutDetails extends BaseShortcutDetails implements Parcelable
{
    /**
     * Bundle and Intent extra keys. The command-type, partition and five option-flag keys are
     * written by toBundle and read by the Intent constructor, so renaming one breaks that round
     * trip.
     */
    private static final String EXTRA_COMMAND_TYPE = "SHORTCUT_SECURITY_COMMAND_TYPE";
    private static final String EXTRA_PARTITION = "SHORTCUT_SECURITY_PARTITION";
    private static final String EXTRA_ALT_BYPASS_TEXT = "EXTRA_ALT_BYPASS_TEXT";
    private static final String EXTRA_IS_HIDE_FORCE_BYPASS = "EXTRA_IS_HIDE_FORCE_BYPASS";
    private static final String IS_NIGHT_ARMING = "IS_NIGHT_ARMING";
    private static final String IS_NO_ENTRY_DELAY_ARMING = "IS_NO_ENTRY_DELAY_ARMING";
    private static final String IS_SILENT_ARMING = "IS_SILENT_ARMING";
    private static final String IS_FORCE_BYPASS_ARMING = "IS_FORCE_BYPASS_ARMING";
    private static final String IS_FORCE_ARM = "IS_FORCE_ARM";

    /**
     * Public keys for the two arming-option objects, shared by toBundle and restoreFromIntent.
     */
    public static final String SHORTCUT_SECURITY_VALID_OPTIONS = "SHORTCUT_SECURITY_VALID_OPTIONS";
    public static final String SHORTCUT_SECURITY_INVALID_OPTIONS = "SHORTCUT_SECURITY_INVALID_OPTIONS";

    /**
     * Serialized by Gson as PartitionId. Because it is final, it is fixed at construction and
     * restoreFromIntent cannot change it.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PartitionId")
    private final int partitionId;

    /**
     * Numeric arming state taken from getValue() of the valid options' arming state. Wherever a
     * case is chosen it is decoded with arming.ArmingState.fromValue; it is final like the
     * partition ID.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("CommandType")
    private final int commandType;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ValidArmingOptions")
    private ArmingStateWithValidArmingOptions validArmingOptions;

    /**
     * Null when the partition lists no invalid options for the same arming state; the copy
     * constructor and equals both handle null.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("InvalidArmingOptions")
    private ArmingStateWithInvalidArmingOptions invalidArmingOptions;

    /**
     * First of five option flags, each false at creation and set from the user's selection in
     * restoreFromIntent; getArmingOptions maps them to ArmingOption values.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsNightArming")
    private boolean nightArming;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsNoEntryDelayArming")
    private boolean noEntryDelayArming;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsSilentArming")
    private boolean silentArming;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsForceBypassArming")
    private boolean forceBypassArming;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsForceArm")
    private boolean forceArm;

    /**
     * Taken from the partition description at creation and written to the Bundle, but not read by
     * the Intent constructor.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("AltForceBypassText")
    private String altForceBypassText;

    /**
     * Copied from partition.isBypassAllowed() at creation.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsHideForceBypass")
    private boolean hideForceBypass;

    /**
     * Sets the parameters required to identify a Security shortcut and generates a user-friendly name.
     */
    public SecurityShortcutDetails(Context context, int position, int userId, int permission, String networkId,
                                   ArmingStateItem partition, ArmingStateWithValidArmingOptions validArmingOptions)
    {
        super(position, userId, permission, networkId);
        // Builds the ID from user ID, partition ID and arming state joined by dashes. For example,
        // user 12 and partition 3 give "12-3-" followed by the arming state's string form.
        id = userId +  "-" + partition.getId() + "-" + validArmingOptions.getArmingState();
        partitionId = partition.getId();
        commandType = validArmingOptions.getArmingState().getValue();
        this.validArmingOptions = validArmingOptions;

        // Keeps the first invalid-options entry whose arming state is the same constant as the
        // valid one; if none matches, invalidArmingOptions stays null.
        for (ArmingStateWithInvalidArmingOptions element : partition.getInvalidOptions())
        {
            if (element.getArmingState() == validArmingOptions.getArmingState())
            {
                invalidArmingOptions = element;
                break;
            }
        }

        // Chooses the display-name format by arming state and inserts the partition title. Any
        // state other than disarm, arm away or arm stay throws IllegalArgumentException, so
        // construction fails.
        switch (arming.ArmingState.fromValue(commandType))
        {
            case DISARM: name = String.format(context.getString(StringResources.shortcuts_disarm),
                    partition.getTitle());
                break;
            // Arm away uses the generic arm string when partition.isEnabled2() is true and the
            // arm-away string otherwise.
            case ARM_AWAY: name = String.format(context.getString(partition.isEnabled2() ?
                            StringResources.shortcuts_arm : StringResources.shortcuts_arm_away),
                    partition.getTitle());
                break;
            case ARM_STAY: name = String.format(context.getString(StringResources.shortcuts_arm_stay),
                    partition.getTitle());
                break;
            default: throw new IllegalArgumentException("Unexpected armingOption=" + commandType);
        }

        // All option flags start off; only restoreFromIntent sets them later.
        nightArming = false;
        noEntryDelayArming = false;
        silentArming = false;
        forceBypassArming = false;
        forceArm = false;
        altForceBypassText = partition.getDescription();
        hideForceBypass = partition.isBypassAllowed();
    }

    /**
     * Generates a Security shortcut object from the arguments that were a part of the created shortcut Intent.
     */
    public SecurityShortcutDetails(Intent intent)
    {
        // Rebuilds a shortcut from the extras written by toBundle plus the SHORTCUT_ID extra, with
        // type fixed at 1. Missing ints become -1 and missing flags become false. The option
        // objects, bypass text and hide flag are not read here and stay null or false unless
        // restoreFromIntent supplies the option objects.
        id = intent.getStringExtra("SHORTCUT_ID");
        type = 1;
        commandType = intent.getIntExtra(EXTRA_COMMAND_TYPE, -1);
        partitionId = intent.getIntExtra(EXTRA_PARTITION, -1);
        silentArming = intent.getBooleanExtra(IS_SILENT_ARMING, false);
        nightArming = intent.getBooleanExtra(IS_NIGHT_ARMING, false);
        forceBypassArming = intent.getBooleanExtra(IS_FORCE_BYPASS_ARMING, false);
        forceArm = intent.getBooleanExtra(IS_FORCE_ARM, false);
        noEntryDelayArming = intent.getBooleanExtra(IS_NO_ENTRY_DELAY_ARMING, false);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after the base state; changing
     * one side without the other misaligns every later value.
     */
    private SecurityShortcutDetails(Parcel source)
    {
        super(source);
        commandType = source.readInt();
        partitionId = source.readInt();
        nightArming = source.readByte() != 0;
        noEntryDelayArming = source.readByte() != 0;
        silentArming = source.readByte() != 0;
        forceBypassArming = source.readByte() != 0;
        forceArm = source.readByte() != 0;
        // The option types' class loaders are passed so the nested Parcelables can be
        // instantiated.
        validArmingOptions = source.readParcelable(ArmingStateWithValidArmingOptions.class.getClassLoader());
        invalidArmingOptions = source.readParcelable(ArmingStateWithInvalidArmingOptions.class.getClassLoader());
        altForceBypassText = source.readString();
        hideForceBypass = source.readByte() != 0;
    }

    /**
     * Copy constructor used by copy(). Option objects are copied through their own copy() with
     * null preserved, while strings are shared because they are immutable.
     */
    private SecurityShortcutDetails(final SecurityShortcutDetails shortcut)
    {
        super(shortcut);
        commandType = shortcut.commandType;
        partitionId = shortcut.partitionId;
        nightArming = shortcut.nightArming;
        noEntryDelayArming = shortcut.noEntryDelayArming;
        silentArming = shortcut.silentArming;
        forceBypassArming = shortcut.forceBypassArming;
        forceArm = shortcut.forceArm;
        validArmingOptions = shortcut.validArmingOptions == null ? null : shortcut.validArmingOptions.copy();
        invalidArmingOptions = shortcut.invalidArmingOptions != null ? shortcut.invalidArmingOptions.copy() : null;
        altForceBypassText = shortcut.altForceBypassText;
        hideForceBypass = shortcut.hideForceBypass;
    }

    /**
     * Parcelable creator; createFromParcel delegates to the private Parcel constructor.
     */
    public static final Creator<SecurityShortcutDetails> CREATOR = new Creator<SecurityShortcutDetails>()
    {
        @Override
        public SecurityShortcutDetails createFromParcel(Parcel in)
        {
            return new SecurityShortcutDetails(in);
        }

        @Override
        public SecurityShortcutDetails[] newArray(int size)
        {
            return new SecurityShortcutDetails[size];
        }
    };

    @Override
    public void restoreFromIntent(Intent intent)
    {
        // The base class restores its own state first, then the arming selections are applied.
        super.restoreFromIntent(intent);

        // Flags change only when an extra_args bundle is present; without it they keep their
        // current values.
        Bundle extraArgs = intent.getBundleExtra("extra_args");

        if (extraArgs != null)
        {
            // updated selected values
            Set<ArmingOption> validArmingOptions = SetCodec.decode(extraArgs.getIntArray("selected_multi_choice_items"));
            // This local set shadows the field of the same name and is used only for the flags. A
            // non-empty selection sets each flag by membership: {NIGHT_ARMING, BYPASS} sets
            // nightArming and forceBypassArming and clears the other three. A null or empty result
            // clears all five.
            if (validArmingOptions != null && validArmingOptions.size() > 0)
            {
                // we have been passed at least one selected arming option
                nightArming = validArmingOptions.contains(ArmingOption.NIGHT_ARMING);
                noEntryDelayArming = validArmingOptions.contains(ArmingOption.NO_ENTRY_DELAY);
                silentArming = validArmingOptions.contains(ArmingOption.SILENT_ARMING);
                forceBypassArming = validArmingOptions.contains(ArmingOption.BYPASS);
                forceArm = validArmingOptions.contains(ArmingOption.FORCE_ARM);
            }
            else
            {
                nightArming = false;
                noEntryDelayArming = false;
                silentArming = false;
                forceBypassArming = false;
                forceArm = false;
            }
        }

        // Each option object is replaced only when the intent carries it, so an absent extra
        // leaves the current object in place.
        if (intent.hasExtra(SHORTCUT_SECURITY_VALID_OPTIONS))
        {
            validArmingOptions = intent.getParcelableExtra(SHORTCUT_SECURITY_VALID_OPTIONS);
        }

        if (intent.hasExtra(SHORTCUT_SECURITY_INVALID_OPTIONS))
        {
            invalidArmingOptions = intent.getParcelableExtra(SHORTCUT_SECURITY_INVALID_OPTIONS);
        }
    }

    /**
     * True for arm away and arm stay; disarm and any other value give false.
     */
    @Override
    public boolean isArming()
    {
        return arming.ArmingState.fromValue(commandType) == arming.ArmingState.ARM_AWAY ||
                arming.ArmingState.fromValue(commandType) == arming.ArmingState.ARM_STAY;
    }

    @Override
    public int getIconResource(boolean isShortcutIcon)
    {
        int iconResource;
        if (isShortcutIcon)
        {
            // Any state other than disarm or arm stay, including arm away, falls through to the
            // armed-away shortcut icon.
            switch (arming.ArmingState.fromValue(commandType))
            {
                case DISARM: iconResource = DrawableResources.icn_shortcut_system_disarmed;
                    break;
                case ARM_STAY: iconResource = DrawableResources.icn_shortcut_system_armed_stay;
                    break;
                default: iconResource = DrawableResources.icn_shortcut_system_armed_away;
            }
        }
        else
        {
            // The dashboard-tile icons follow the same fallback as the shortcut icons above.
            switch (arming.ArmingState.fromValue(commandType))
            {
                case DISARM: iconResource = DrawableResources.icn_system_disarmed_green;
                    break;
                case ARM_STAY: iconResource = DrawableResources.icn_system_armed_stay_orange;
                    break;
                default: iconResource = DrawableResources.icn_system_armed_away_red;
            }
        }

        return iconResource;
    }

    @Override
    public LauncherShortcut copy()
    {
        return new SecurityShortcutDetails(this);
    }

    @Override
    protected int getActivityToLaunch()
    {
        return 2;
    }

    @Override
    protected Bundle toBundle()
    {
        // Adds this class's extras on top of the base Bundle. The command, partition and flag keys
        // match those the Intent constructor reads, and the option objects go under the public
        // keys that restoreFromIntent checks.
        Bundle bundle = super.toBundle();
        bundle.putInt(EXTRA_COMMAND_TYPE, commandType);
        bundle.putInt(EXTRA_PARTITION, partitionId);
        bundle.putBoolean(IS_SILENT_ARMING,silentArming);
        bundle.putBoolean(IS_NIGHT_ARMING, nightArming);
        bundle.putBoolean(IS_FORCE_BYPASS_ARMING, forceBypassArming);
        bundle.putBoolean(IS_FORCE_ARM, forceArm);
        bundle.putString(EXTRA_ALT_BYPASS_TEXT, altForceBypassText);
        bundle.putBoolean(EXTRA_IS_HIDE_FORCE_BYPASS, hideForceBypass);
        bundle.putBoolean(IS_NO_ENTRY_DELAY_ARMING, noEntryDelayArming);

        bundle.putParcelable(SHORTCUT_SECURITY_VALID_OPTIONS, validArmingOptions);
        bundle.putParcelable(SHORTCUT_SECURITY_INVALID_OPTIONS, invalidArmingOptions);

        return bundle;
    }

    @Override
    public boolean equals(Object o)
    {
        // Two shortcuts are equal only when class, command type, partition, both option objects,
        // all six flags and the bypass text agree. Objects.equals lets two nulls match, and
        // inherited base fields are not compared.
        if (this == o)
        {
            return true;
        }

        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain instance.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        SecurityShortcutDetails that = (SecurityShortcutDetails) o;

        if (commandType != that.commandType)
        {
            return false;
        }
        if (partitionId != that.partitionId)
        {
            return false;
        }

        if (!Objects.equals(validArmingOptions, that.validArmingOptions))
        {
            return false;
        }

        if (!Objects.equals(invalidArmingOptions, that.invalidArmingOptions))
        {
            return false;
        }

        if (nightArming != that.nightArming)
        {
            return false;
        }

        if (noEntryDelayArming != that.noEntryDelayArming)
        {
            return false;
        }

        if (silentArming != that.silentArming)
        {
            return false;
        }

        if (forceBypassArming != that.forceBypassArming)
        {
            return false;
        }

        if (forceArm != that.forceArm)
        {
            return false;
        }

        if (hideForceBypass != that.hideForceBypass)
        {
            return false;
        }

        return Objects.equals(altForceBypassText, that.altForceBypassText);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes base state first, then this class's fields. Each boolean goes out as one byte, 1
        // or 0, and the order must match the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(commandType);
        dest.writeInt(partitionId);
        dest.writeByte(nightArming ? (byte) 1 : (byte) 0);
        dest.writeByte(noEntryDelayArming ? (byte) 1 : (byte) 0);
        dest.writeByte(silentArming ? (byte) 1 : (byte) 0);
        dest.writeByte(forceBypassArming ? (byte) 1 : (byte) 0);
        dest.writeByte(forceArm ? (byte) 1 : (byte) 0);
        dest.writeParcelable(validArmingOptions, flags);
        dest.writeParcelable(invalidArmingOptions, flags);
        dest.writeString(altForceBypassText);
        dest.writeByte(hideForceBypass ? (byte) 1 : (byte) 0);
    }

    public int getCommandType()
    {
        return commandType;
    }

    /**
     * Null when no invalid-options entry matched at creation and none was restored from an intent.
     */
    public ArmingStateWithInvalidArmingOptions getInvalidArmingOptions()
    {
        return invalidArmingOptions;
    }

    public int getPartitionId()
    {
        return partitionId;
    }

    /**
     * Returns a new HashSet built from the five flags, the inverse of the mapping in
     * restoreFromIntent. With silentArming and forceArm set the result is {SILENT_ARMING,
     * FORCE_ARM}; with no flags set it is an empty set.
     */
    public Set<ArmingOption> getArmingOptions()
    {
        Set<ArmingOption> options = new HashSet<>();
        if (silentArming)
        {
            options.add(ArmingOption.SILENT_ARMING);
        }

        if (noEntryDelayArming)
        {
            options.add(ArmingOption.NO_ENTRY_DELAY);
        }

        if (forceBypassArming)
        {
            options.add(ArmingOption.BYPASS);
        }

        if (nightArming)
        {
            options.add(ArmingOption.NIGHT_ARMING);
        }

        if (forceArm)
        {
            options.add(ArmingOption.FORCE_ARM);
        }

        return options;
    }

    public ArmingStateWithValidArmingOptions getValidArmingOptions()
    {
        return validArmingOptions;
    }
}
