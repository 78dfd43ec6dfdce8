/*
 * Binder callback interface that receives a LocationSettingsResult.
 */
package app.location3;

import android.os.IInterface;

import com.google.android.gms.location.LocationSettingsResult;

public interface SettingsCallbacks extends IInterface {
    void onSettingsResult(LocationSettingsResult locationSettingsResult);
}
