/*
 * Describes a launcher shortcut that opens a doorbell camera. It is built from a camera list item
 * when the user creates it, or from the launch intent when it fires. toBundle writes the device id
 * under the same extra key the intent constructor reads, so the id carries through the intent.
 * Parceling carries only the device id, and createFromParcel reads back that single int.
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
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem

class DoorbellShortcutDetails : BaseShortcutDetails, Parcelable {
    /**
     * Doorbell camera device id; -1 means none was set, and the intent constructor falls back to
     * the same value when the extra is missing.
     */
    @Expose
    @SerializedName("DoorbellDeviceId")
    private var doorbellDeviceId: Int = -1

    constructor() : super()

    protected override fun getActivityToLaunch(): Int = 10

    override fun getIconResource(isLauncherIcon: Boolean): Int {
        return if (isLauncherIcon) {
            DrawableResources.icn_shortcut_doorbell
        } else DrawableResources.icn_feature_doorbell
    }

    override fun isArming(): Boolean = false

    constructor(context: Context, type: Int, customerId: Int, position: Int, systemName: String?, cameraListItem: CameraListItem) : this() {
        init(type, customerId, position, systemName)
        // The shortcut id joins the customer and device ids, e.g. customer 42 and device 7 give
        // "42-7".
        this.id = customerId.toString() + "-" + cameraListItem.deviceId
        // The camera name is substituted into the localized play template to form the label.
        this.name = String.format(context.getString(StringResources.shortcuts_play), *arrayOf<Any?>(cameraListItem.name))
        this.doorbellDeviceId = cameraListItem.deviceId
    }

    constructor(intent: Intent) : this() {
        this.id = intent.getStringExtra("SHORTCUT_ID")
        // The type is fixed here rather than taken from the intent.
        this.type = 8
        this.doorbellDeviceId = intent.getIntExtra("EXTRA_DEVICE_ID", -1)
    }

    /**
     * Backs copy(): copyFrom takes the shared base fields, and the doorbell id is set separately
     * because the base does not hold it.
     */
    private constructor(shortcutDetails: DoorbellShortcutDetails) : this() {
        copyFrom(shortcutDetails)
        this.doorbellDeviceId = shortcutDetails.doorbellDeviceId
    }

    override fun describeContents(): Int {
        return super.describeContents()
    }

    override fun copy(): DoorbellShortcutDetails {
        return DoorbellShortcutDetails(this)
    }

    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putInt("EXTRA_DEVICE_ID", this.doorbellDeviceId)
        return bundle
    }

    // Only the doorbell device id is written to the parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.doorbellDeviceId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoorbellShortcutDetails?> = object :
            Parcelable.Creator<DoorbellShortcutDetails?> {

            // Starts from the no-argument constructor, so every field except the doorbell id keeps
            // its default.
            override fun createFromParcel(parcel: Parcel): DoorbellShortcutDetails? {
                val shortcutDetails = DoorbellShortcutDetails()
                shortcutDetails.doorbellDeviceId = parcel.readInt()
                return shortcutDetails
            }

            override fun newArray(i: Int): Array<DoorbellShortcutDetails?> = arrayOfNulls(i)
        }
    }
}
