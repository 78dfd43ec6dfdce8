/*
 * Gives Moshi a custom ActivityRecognitionResult adapter, wired to whatever DetectedActivity
 * adapter this same Moshi instance resolves.
 */
package activityrecognition.json

import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class ActivityRecognitionResultAdapterFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? = when (type) {
        // Only the exact class matches, annotations are ignored, and returning null lets Moshi try
        // its other factories.
        ActivityRecognitionResult::class.java -> ActivityRecognitionResultJsonAdapter(
            moshi.adapter(DetectedActivity::class.java)
        )
        else -> null
    }
}
