/*
 * Checks that GeofenceTransitionsReceiver passes a geofence transition on to WorkManager. The test
 * builds the app's broadcast pending intent for the receiver and sends it with a transition, a
 * one-fence list and a triggering location in the extras location services use. After idling the
 * main looper, it counts the work tagged with GeofenceTransitionsWorker's class name.
 */
package com.lorvirio.alarmmobile.nordevio.geofencetransitions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.intent.PendingIntentFactory;
import com.google.android.gms.location.Geofence;
import com.lorvirio.alarmmobile.android.Launch;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class GeofenceTransitionsReceiverTest {
    @Test
    public void geofenceEnterIsHandedToTheWorker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // On a device the androidx.startup provider sets WorkManager up; the manifest here has no providers.
        if (!WorkManager.isInitialized()) {
            // A default configuration; isInitialized guards this call because WorkManager throws
            // when it is initialized twice.
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        // Location services fill the app's pending intent (GeofenceManager's) with the transition.
        PendingIntent pendingIntent = PendingIntentFactory.createBroadcastIntent(app, GeofenceTransitionsReceiver.class);
        // The triggering location is the fence's own centre, inside its 100 metre radius.
        Location location = new Location("fused");
        location.setLatitude(52.52);
        location.setLongitude(13.40);
        // A geofence as GeofenceManager registers it ("fenceId:fenceType"), in the form location services send it.
        Geofence fence = new Geofence.Builder().setRequestId("42:3").setCircularRegion(52.52, 13.40, 100f)
                .setExpirationDuration(-1L).setTransitionTypes(3).build();
        // The fence list extra holds each geofence as its marshalled parcel bytes, which is the
        // form GeofencingEvent reads back; marshall copies the data, so the parcel can be recycled
        // right after.
        Parcel parcel = Parcel.obtain();
        ((Parcelable) fence).writeToParcel(parcel, 0);
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(parcel.marshall());
        parcel.recycle();
        // Entering matches one of the fence's registered transition types, so the event carries a
        // transition the fence was built for.
        pendingIntent.send(app, 0, new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences)
                .putExtra("com.google.android.location.intent.extra.triggering_location", location));
        // Runs the queued broadcast, so the receiver has enqueued its work before the query.
        shadowOf(Looper.getMainLooper()).idle();

        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(GeofenceTransitionsWorker.class.getName()).get();
        // One fence with one transition gives one work item.
        assertEquals(1, work.size());
    }
}
