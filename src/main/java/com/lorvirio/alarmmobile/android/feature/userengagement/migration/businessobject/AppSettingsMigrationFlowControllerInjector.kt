/*
 * Supplies a newly constructed collaborator on each call and is itself parcelable, so it can
 * travel alongside parcelable state. It keeps no fields, so its parcel form is a single
 * placeholder int.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import app.analytics.prefs.AnalyticsPreferences
import ambient2.AmbientProvidersModule as MigrationHelper
import permissions3.UnifyDeviceNamesAnyAllowed

class AppSettingsMigrationFlowControllerInjector : Parcelable {

    fun createMigrationHelper(): MigrationHelper {
        return MigrationHelper()
    }

    /**
     * Returns a new AnalyticsPreferences bound to the given context.
     */
    fun createDeviceRegistrar(context: Context): AnalyticsPreferences {
        return AnalyticsPreferences(context)
    }

    fun createGeoHelper(): UnifyDeviceNamesAnyAllowed {
        return UnifyDeviceNamesAnyAllowed()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The lone int written here is consumed by the readInt in createFromParcel, which discards it
     * and returns a fresh instance.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppSettingsMigrationFlowControllerInjector> {
            override fun createFromParcel(parcel: Parcel): AppSettingsMigrationFlowControllerInjector {
                parcel.readInt()
                return AppSettingsMigrationFlowControllerInjector()
            }

            override fun newArray(size: Int): Array<AppSettingsMigrationFlowControllerInjector?> {
                return arrayOfNulls(size)
            }
        }
    }
}
