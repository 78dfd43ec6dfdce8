/*
 * Binder callback interface through which a Status and a Location are delivered together.
 */
package app.location3;

import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface LocationStatusCallback extends IInterface {
    void onLocationStatus(Status status, Location location);
}
