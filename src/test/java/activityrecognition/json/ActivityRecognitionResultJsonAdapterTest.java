/*
 * Checks the Moshi adapter made by ActivityRecognitionResultAdapterFactory against JSON that
 * carries a name it does not know. A result is first written with the same adapter, then a version
 * member is spliced in at the front. The read-back result must keep its time, elapsed realtime and
 * most probable activity.
 */
package activityrecognition.json;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.lorvirio.alarmmobile.android.Launch;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** A stored activity result with a field besides the three known ones reads back, the other field skipped. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class ActivityRecognitionResultJsonAdapterTest {
    @Test
    public void otherFieldIsSkipped() throws Exception {
        JsonAdapter<ActivityRecognitionResult> adapter = new Moshi.Builder()
                .add(new ActivityRecognitionResultAdapterFactory()).build().adapter(ActivityRecognitionResult.class);
        String json = adapter.toJson(new ActivityRecognitionResult(
                new DetectedActivity(DetectedActivity.WALKING, 90), 1000L, 2000L));

        // substring(1) drops the written object's opening brace, so the version pair becomes the
        // first member of that same object, as in {"version":2, followed by the written members.
        ActivityRecognitionResult result = adapter.fromJson("{\"version\":2," + json.substring(1));

        assertEquals(1000L, result.getTime());
        assertEquals(2000L, result.getElapsedRealtimeMillis());
        assertEquals(DetectedActivity.WALKING, result.getMostProbableActivity().getType());
    }
}
