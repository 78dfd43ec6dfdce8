/*
 * Supplies a new FirebaseAnalyticsPreferencesAdapter for a given Context, and can itself be passed
 * through a Parcel or Bundle. It holds no state, so parcelling only writes one placeholder int
 * that createFromParcel reads back before building a fresh instance.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.lorvirio.alarmmobile.android.database.FirebaseAnalyticsPreferencesAdapter

class AppSettingsMigrationFlwControllerInjector(): Parcelable {

    fun provideAnalyticsPreferencesAdapter(context: Context): FirebaseAnalyticsPreferencesAdapter {
        return FirebaseAnalyticsPreferencesAdapter(context)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppSettingsMigrationFlwControllerInjector> {
        override fun createFromParcel(parcel: Parcel): AppSettingsMigrationFlwControllerInjector {
            // Reads the placeholder int so the parcel position matches what writeToParcel wrote;
            // its value is ignored.
            parcel.readInt()
            return AppSettingsMigrationFlwControllerInjector()
        }

        override fun newArray(size: Int): Array<AppSettingsMigrationFlwControllerInjector?> {
            return arrayOfNulls(size)
        }
    }
}
