/*
 * Describes a launcher shortcut that drives one gate to a desired state, with separate shortcuts
 * for opening and closing the same gate. It is built from a gate item at creation, then rebuilt
 * from the launch intent using the extra keys that toBundle writes. It can also travel as a
 * parcel, where the base class's fields come before the gate id and state. The desired state
 * decides both the label and the icon: 3 is open and any other value is close.
 */
package com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.resources2.DrawableResources
import app.resources2.StringResources
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import app.gate.GateItem

class GateShortcutDetails : OpenCloseDeviceShortcutDetails {
    @Expose
    @SerializedName("GateId")
    private var gateId: Int = 0

    @Expose
    @SerializedName("GateState")
    private var gateState: Int = 0

    /**
     * Passes type 9 to the base. The id includes the desired state, e.g. customer 42, gate 5 and
     * state 3 give "42-5-3", so open and close shortcuts for one gate get distinct ids.
     */
    constructor(context: Context, customerId: Int, position: Int, systemName: String?, gateItem: GateItem, gateDesiredStateIn: Int) : super(9, customerId, position, systemName) {
        this.id = customerId.toString() + "-" + gateItem.id + "-" + gateDesiredStateIn
        // A desired state of 3 means open
        if (gateDesiredStateIn == 3) {
            this.name = String.format(context.getString(StringResources.shortcuts_open), *arrayOf<Any?>(gateItem.name))
        } else {
            this.name = String.format(context.getString(StringResources.shortcuts_close), *arrayOf<Any?>(gateItem.name))
        }
        this.gateId = gateItem.id
        this.gateState = gateDesiredStateIn
    }

    constructor(intent: Intent) : super() {
        this.id = intent.getStringExtra("SHORTCUT_ID")
        this.type = 9
        // Missing extras give -1 rather than the field default 0; -1 is not 3, so such a shortcut
        // shows the closed icons.
        this.gateId = intent.getIntExtra("SHORTCUT_GATE_ID", -1)
        this.gateState = intent.getIntExtra("SHORTCUT_GATE_DESIRED_STATE", -1)
    }

    /**
     * Must read in the order writeToParcel writes: base fields, then gate id, then gate state.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        this.gateId = parcel.readInt()
        this.gateState = parcel.readInt()
    }

    private constructor(shortcutDetails: GateShortcutDetails) : super(shortcutDetails) {
        this.gateId = shortcutDetails.gateId
        this.gateState = shortcutDetails.gateState
    }

    /**
     * Launcher icons and in-app icons are separate sets, and each picks its open variant only for
     * state 3.
     */
    override fun getIconResource(isLauncherIcon: Boolean): Int = if (isLauncherIcon) {
        if (this.gateState == 3) {
            DrawableResources.icn_shortcut_gate_open
        } else DrawableResources.icn_shortcut_gate_close
    } else if (this.gateState == 3) {
        DrawableResources.icn_gate_open_green
    } else DrawableResources.icn_gate_closed_red

    override fun copy(): LauncherShortcut {
        return GateShortcutDetails(this)
    }

    override fun isArming(): Boolean = false

    protected override fun getActivityToLaunch(): Int = 41

    /**
     * These two overrides expose the stored gate state and gate id through the base class's
     * open/close methods.
     */
    override fun getDesiredState(): Int = this.gateState

    override fun getDeviceId(): Int = this.gateId

    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putInt("SHORTCUT_GATE_ID", this.gateId)
        bundle.putInt("SHORTCUT_GATE_DESIRED_STATE", this.gateState)
        return bundle
    }

    /**
     * Keep this order in step with the parcel constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(this.gateId)
        out.writeInt(this.gateState)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GateShortcutDetails?> = object :
            Parcelable.Creator<GateShortcutDetails?> {

            override fun createFromParcel(parcel: Parcel): GateShortcutDetails? {
                return GateShortcutDetails(parcel)
            }

            override fun newArray(size: Int): Array<GateShortcutDetails?> = arrayOfNulls(size)
        }
    }
}
