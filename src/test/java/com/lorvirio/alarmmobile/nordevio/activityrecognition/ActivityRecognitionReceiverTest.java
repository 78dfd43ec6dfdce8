/*
 * Checks that ActivityRecognitionReceiver passes an activity recognition result on to WorkManager.
 * The test builds the app's broadcast pending intent for the receiver, sends it with a result
 * filled in under the key location services use, idles the main looper, and counts the work tagged
 * with ActivityRecognitionWorker's class name.
 */
package com.lorvirio.alarmmobile.nordevio.activityrecognition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.intent.PendingIntentFactory;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.lorvirio.alarmmobile.android.Launch;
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
public class ActivityRecognitionReceiverTest {
    @Test
    public void activityUpdateIsHandedToTheWorker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // On a device the androidx.startup provider sets WorkManager up; the manifest here has no providers.
        if (!WorkManager.isInitialized()) {
            // A default configuration; the isInitialized check is there because WorkManager throws
            // when initialize is called a second time.
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        // Location services fill the app's pending intent (GeofenceManager's) with the result.
        PendingIntent pendingIntent = PendingIntentFactory.createBroadcastIntent(app, ActivityRecognitionReceiver.class);
        // Walking with confidence 90; the two times are the wall clock time and the elapsed time
        // since boot, both in milliseconds.
        ActivityRecognitionResult result = new ActivityRecognitionResult(
                new DetectedActivity(DetectedActivity.WALKING, 90), System.currentTimeMillis(), SystemClock.elapsedRealtime());
        // The result is put under the extra key that ActivityRecognitionResult extracts from, so
        // the receiver can read it back from the intent.
        pendingIntent.send(app, 0, new Intent().putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", result));
        // Delivery to the receiver is queued on the main looper, and idling runs it before the
        // work is queried.
        shadowOf(Looper.getMainLooper()).idle();

        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(ActivityRecognitionWorker.class.getName()).get();
        // Exactly one work item, since the single delivered result was enqueued once.
        assertEquals(1, work.size());
    }
}
